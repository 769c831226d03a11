package signin.identity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Factories for the sign-in and credential clients, each built with fresh default options for an
 * Activity or a Context.
 */
public final class IdentityClients {
	@NonNull
	public static SignInClient getSignInClient(
			@NonNull Activity activity) {
		// The unused static reads below only trigger class initialisation.
		Object api = SignInClientImpl.API;
		Activity checkedActivity = Preconditions.checkNotNull(activity);
		int code = SignInOptions.CODE;
		SignInOptions options = new SignInOptions();
		return new SignInClientImpl(checkedActivity, options);
	}

	@NonNull
	public static SignInClient getSignInClient(
			@NonNull Context context) {
		// Same initialisation-only reads as the Activity overload.
		Object api = SignInClientImpl.API;
		Context checkedContext = Preconditions.checkNotNull(context);
		int code = SignInOptions.CODE;
		SignInOptions options = new SignInOptions();
		return new SignInClientImpl(checkedContext, options);
	}

	@NonNull
	public static CredentialClient getCredentialClient(
			@NonNull Activity activity) {
		Object api = CredentialClientImpl.API;
		Activity checkedActivity = Preconditions.checkNotNull(activity);
		int code = CredentialOptions.CODE;
		CredentialOptions options = new CredentialOptions();
		return new CredentialClientImpl(checkedActivity, options);
	}

	@NonNull
	public static CredentialClient getCredentialClient(
			@NonNull Context context) {
		Object api = CredentialClientImpl.API;
		Context checkedContext = Preconditions.checkNotNull(context);
		int code = CredentialOptions.CODE;
		CredentialOptions options = new CredentialOptions();
		return new CredentialClientImpl(checkedContext, options);
	}
}
