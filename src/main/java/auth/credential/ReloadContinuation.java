/*
 * A task continuation that reloads the held user through the FirebaseAuth instance of that user's
 * app once the preceding token task finishes.
 */
package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Reloads the user once its token is fetched.
 */
public final class ReloadContinuation implements Continuation<GetTokenResult, Task<Void>> {
    public final SignedInUser user;

    public ReloadContinuation(SignedInUser user) {
        this.user = user;
    }

    @Override
    public final Task<Void> then(@NonNull Task<GetTokenResult> task) {
        // The token result is never read.
        return FirebaseAuth.getInstance(this.user.getApp()).reload(this.user);
    }
}
