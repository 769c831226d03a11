/*
 * Declares the sign-in operations: two ways to obtain an intent that launches sign-in, reading the
 * resulting credential back from the returned Intent, and signing out.
 */
package signin.identity;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface SignInClient extends HasApiKey<SignInOptions> {

	@NonNull
	Task<BeginSignInResult> buildSignInIntent(
			@NonNull BeginSignInRequest request);

	@NonNull
	Task<PendingIntent> getSignInIntent(@NonNull GetSignInIntentRequest request);

	/**
	 * Works synchronously and reports failure by throwing ApiException instead of through a Task.
	 */
	@NonNull
	SignInCredential getFirstSignInCredentialFromIntent(
			@Nullable Intent intent) throws ApiException;

	@NonNull
	Task<Void> signOut();
}
