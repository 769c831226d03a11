/*
 * Listener for credential operations. A success stores the refreshed user as current, and a
 * failure with certain status codes ends the session.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.internal.GetTokenResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ReauthHandlerWithErrors implements CredentialSupport.CredentialSignInListener {

    public final FirebaseAuth firebaseAuth;

    public ReauthHandlerWithErrors(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onFailure(Status status) {
        // Signs out only for user-not-found, expired user token, disabled user and code 17091. Any
        // other failure status leaves the current user signed in.
        if (status.getStatusCode() == FirebaseError.ERROR_USER_NOT_FOUND || status.getStatusCode() == FirebaseError.ERROR_USER_TOKEN_EXPIRED || status.getStatusCode() == FirebaseError.ERROR_USER_DISABLED || status.getStatusCode() == 17091) {
            firebaseAuth.signOut();
        }
    }

    @Override
    public final void onSignInSuccess(GetTokenResponse response, SignedInUser user) {
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(user);
        user.setProtoResponse(response);
        // Unlike ReauthHandler, this uses the static updateCurrentUser overload, which takes an
        // extra true flag.
        FirebaseAuth.updateCurrentUser(firebaseAuth, user, response, true, true);
    }
}
