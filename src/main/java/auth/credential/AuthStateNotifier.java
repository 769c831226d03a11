package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/**
 * Runs every listener in the list FirebaseAuth.L returns, in list order.
 */
public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;

    public AuthStateNotifier(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void run() {
        for (FirebaseAuth.a listener : (List<FirebaseAuth.a>) FirebaseAuth.L(this.auth)) {
            listener.a(this.auth);
        }
    }
}
