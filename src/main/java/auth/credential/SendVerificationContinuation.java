/*
 * A task continuation that asks the FirebaseAuth instance of the held user's app to send the
 * verification email, using the freshly fetched token and the held settings.
 */
package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Sends the verification email with the given settings once the user's token is fetched.
 */
public final class SendVerificationContinuation implements Continuation<GetTokenResult, Task<Void>> {
    public final SignedInUser user;
    public final CredentialData settings;

    public SendVerificationContinuation(SignedInUser user, CredentialData settings) {
        this.user = user;
        this.settings = settings;
    }

    @Override
    public final Task<Void> then(@NonNull Task<GetTokenResult> task) {
        // getResult rethrows a failure of the token task, and checkNotNull throws on a null token,
        // so no email request is made in either case.
        return FirebaseAuth.getInstance(this.user.getApp()).sendEmailVerification(Preconditions.checkNotNull(task.getResult().getToken()), this.settings);
    }
}
