/*
 * Reacts to the outcome of a credential sign-in for one FirebaseAuth instance: on success it
 * installs the returned user and token as current, and on a failure whose status code marks the
 * user not found, token expired or disabled it signs out.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.internal.GetTokenResponse;

public final class CredentialSignInHandler implements CredentialSupport.CredentialSignInListener {
    public final FirebaseAuth auth;

    public CredentialSignInHandler(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onFailure(Status status) {
        int statusCode = status.getStatusCode();
        // Any other failure code leaves the current session as it is.
        if (statusCode == FirebaseError.ERROR_USER_NOT_FOUND || statusCode == FirebaseError.ERROR_USER_TOKEN_EXPIRED || statusCode == FirebaseError.ERROR_USER_DISABLED) {
            this.auth.signOut();
        }
    }

    @Override
    public final void onSignInSuccess(GetTokenResponse token, SignedInUser user) {
        FirebaseAuth.updateCurrentUser(this.auth, user, token, true, true);
    }
}
