/*
 * Handles a successful sign-in by attaching the new token response to the user, then making that
 * user the current one in firebaseAuth.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.internal.GetTokenResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public class ReauthHandler implements CredentialSupport.SignInSuccessListener {

    public final FirebaseAuth firebaseAuth;

    public ReauthHandler(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onSignInSuccess(GetTokenResponse response, SignedInUser user) {
        // The null checks come before any mutation. A null argument therefore throws
        // NullPointerException and leaves both the user and firebaseAuth untouched.
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(user);
        // Must run before updateCurrentUser so the user already carries the new response when it is stored.
        user.setProtoResponse(response);
        firebaseAuth.updateCurrentUser(user, response, true);
    }
}
