package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.internal.GetTokenResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Success listener that also signs out on selected failure codes.
 */
@VisibleForTesting
public final class ReauthHandlerWithErrors implements CredentialSupport.CredentialSignInListener {

    public final FirebaseAuth firebaseAuth;

    public ReauthHandlerWithErrors(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onFailure(Status status) {
        // Only these four status codes trigger sign-out. Any other failure is ignored here.
        if (status.getStatusCode() == 17011 || status.getStatusCode() == 17021 || status.getStatusCode() == 17005 || status.getStatusCode() == 17091) {
            firebaseAuth.signOut();
        }
    }

    @Override
    public final void onSignInSuccess(GetTokenResponse response, FirebaseUser2 firebaseUser2) {
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(firebaseUser2);
        firebaseUser2.setProtoResponse(response);
        // The response is set on the user first, as in ReauthHandler, before handing off to
        // FirebaseAuth.
        FirebaseAuth.updateCurrentUser(firebaseAuth, firebaseUser2, response, true, true);
    }
}
