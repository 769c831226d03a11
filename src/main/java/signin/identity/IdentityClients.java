/*
 * Static factories that null-check the given Activity or Context and pair it with a newly created
 * options object, returning the interface type so callers do not depend on the implementation
 * classes.
 */
package signin.identity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class IdentityClients {
	/**
	 * Each call creates a new client and a new options instance; nothing is cached, so repeated
	 * calls yield distinct objects.
	 */
	@NonNull
	public static SignInClient getSignInClient(
			@NonNull Activity activity) {
		Activity checkedActivity = Preconditions.checkNotNull(activity);
		SignInOptions options = new SignInOptions();
		return new SignInClientImpl(checkedActivity, options);
	}

	@NonNull
	public static SignInClient getSignInClient(
			@NonNull Context context) {
		Context checkedContext = Preconditions.checkNotNull(context);
		SignInOptions options = new SignInOptions();
		return new SignInClientImpl(checkedContext, options);
	}

	@NonNull
	public static CredentialClient getCredentialClient(
			@NonNull Activity activity) {
		Activity checkedActivity = Preconditions.checkNotNull(activity);
		CredentialOptions options = new CredentialOptions();
		return new CredentialClientImpl(checkedActivity, options);
	}

	@NonNull
	public static CredentialClient getCredentialClient(
			@NonNull Context context) {
		Context checkedContext = Preconditions.checkNotNull(context);
		CredentialOptions options = new CredentialOptions();
		return new CredentialClientImpl(checkedContext, options);
	}
}
