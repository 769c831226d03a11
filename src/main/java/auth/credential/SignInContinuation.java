package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that hands a completed task's token on to sendSignInLinkToEmail.
 */
public final class SignInContinuation implements Continuation {
    public final FirebaseUser2 component;
    public final String verificationId;
    public final CredentialData credential;

    @Override
    public final Object then(Task task) throws Exception {
        // Task result must be an AuthResult2, or the cast throws.
        AuthResult2 authResult2 = (AuthResult2) task.getResult();
        // The null check runs on the token before it is passed on.
        return FirebaseAuth.getInstance(this.component.getApp()).sendSignInLinkToEmail(Preconditions.checkNotNull(authResult2.getToken()), this.verificationId, this.credential);
    }

    public SignInContinuation(FirebaseUser2 component, String verificationId, CredentialData credentialData) {
        this.component = component;
        this.verificationId = verificationId;
        credential = credentialData;
    }
}
