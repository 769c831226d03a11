/*
 * Continuation that turns a failed task into a successful task with a null result when its
 * FirebaseAuthException code is "ERROR_INTERNAL_SUCCESS_SIGN_OUT". Any other task, successful or
 * failed, is returned as it is. The constructor keeps no state.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignOutSuccessFilter implements Continuation {

    public SignOutSuccessFilter(FirebaseAuth firebaseAuth) {
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The exception is only examined after isSuccessful is false. A non-auth exception or any
        // other error code falls through to the original task.
        if (!task.isSuccessful() &&
                task.getException() instanceof FirebaseAuthException &&
                ((FirebaseAuthException) task.getException()).getErrorCode().equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
            return Tasks.forResult(null);
        }
        return task;
    }
}
