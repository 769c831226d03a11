package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Continuation that hands a completed task's token on to the m0 call.
 */
public final class SignInContinuation implements e.j.a.c.p.c_2 {
    public final FirebaseUser2 component;
    public final String verificationId;
    public final CredentialData credential;

    @Override
    public final Object a(e.j.a.c.p.k_2 task) throws Exception {
        // Task result must be an AuthResult2, or the cast throws.
        AuthResult2 authResult2 = (AuthResult2) task.r();
        // The k check runs on the token before it is passed to m0.
        return FirebaseAuth.getInstance(this.component.getApp()).m0(e.j.a.c.f.x.y.k(authResult2.getToken()), this.verificationId, this.credential);
    }

    public SignInContinuation(FirebaseUser2 component, String verificationId, CredentialData credentialData) {
        this.component = component;
        this.verificationId = verificationId;
        credential = credentialData;
    }
}
