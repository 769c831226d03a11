package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

/**
 * Turns a failure carrying the internal sign-out error code into a successful task with a null
 * result. Every other task passes through unchanged.
 */
public final class SignOutSuccessFilter implements e.j.a.c.p.c_2 {

    public SignOutSuccessFilter(FirebaseAuth firebaseAuth) {
    }

    @Override
    public final Object a(e.j.a.c.p.k_2 task) throws Exception {
        // The instanceof test guards the cast, and other exception types are left as failures.
        if (!task.v() &&
                task.q() instanceof FirebaseAuthException &&
                ((FirebaseAuthException) task.q()).getErrorCode().equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
            return e.j.a.c.p.n_2.g(null);
        }
        return task;
    }
}
