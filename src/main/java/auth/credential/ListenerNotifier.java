package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Runs one listener against the auth instance, so it can be posted to another thread.
 */
public final class ListenerNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.b_2 listener;

    public ListenerNotifier(FirebaseAuth auth, FirebaseAuth.b_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.a(this.auth);
    }
}
