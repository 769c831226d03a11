/*
 * Signs out a FirebaseAuth instance in response to events about one user: on a failure whose code
 * marks the user not found, token expired or disabled, and on a sign-out event only when the
 * current user's uid matches the captured user's.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.FirebaseAuth;

public final class UserSignOutCallback implements CredentialSupport.UserSignOutListener {
    public final FirebaseAuth firebaseAuth;
    public final SignedInUser user;

    public UserSignOutCallback(FirebaseAuth firebaseAuth, SignedInUser user) {
        this.firebaseAuth = firebaseAuth;
        this.user = user;
    }

    @Override
    public final void onFailure(Status status) {
        int statusCode = status.getStatusCode();
        if (statusCode == FirebaseError.ERROR_USER_NOT_FOUND || statusCode == FirebaseError.ERROR_USER_TOKEN_EXPIRED || statusCode == FirebaseError.ERROR_USER_DISABLED) {
            this.firebaseAuth.signOut();
        }
    }

    @Override
    public final void onSignOut() {
        // The null check skips the uid call when no user is signed in, and the uid comparison
        // ignores case.
        if (this.firebaseAuth.getCurrentUser() != null && this.firebaseAuth.getCurrentUser().getUid().equalsIgnoreCase(this.user.getUid())) {
            this.firebaseAuth.signOut();
        }
    }
}
