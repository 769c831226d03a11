/*
 * Keeps ReauthHandler's success handling and adds an empty failure handler. Failures are ignored
 * and the current session stays as it is.
 */
package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class ReauthHandlerNoOp extends ReauthHandler implements CredentialSupport.CredentialSignInListener {

    public ReauthHandlerNoOp(FirebaseAuth firebaseAuth) {
        super(firebaseAuth);
    }

    @Override
    public final void onFailure(Status status) {

    }
}
