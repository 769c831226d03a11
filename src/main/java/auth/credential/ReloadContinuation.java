package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Reloads the user once its token is fetched.
 */
public final class ReloadContinuation implements Continuation<AuthResult2, Task<Void>> {
    public final FirebaseUser2 user;

    public ReloadContinuation(FirebaseUser2 user) {
        this.user = user;
    }

    @Override
    public final Task<Void> then(@NonNull Task<AuthResult2> task) {
        return FirebaseAuth.getInstance(this.user.getApp()).reload(this.user);
    }
}
