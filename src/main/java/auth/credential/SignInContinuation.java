package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that hands a completed task's token on to sendSignInLinkToEmail.
 */
public final class SignInContinuation implements Continuation {
    public final SignedInUser user;
    public final String email;
    public final CredentialData settings;

    @Override
    public final Object then(Task task) throws Exception {
        // Task result must be a GetTokenResult, or the cast throws.
        GetTokenResult tokenResult = (GetTokenResult) task.getResult();
        // The null check runs on the token before it is passed on.
        return FirebaseAuth.getInstance(this.user.getApp()).sendSignInLinkToEmail(Preconditions.checkNotNull(tokenResult.getToken()), this.email, this.settings);
    }

    public SignInContinuation(SignedInUser user, String email, CredentialData settings) {
        this.user = user;
        this.email = email;
        this.settings = settings;
    }
}
