package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Runs every listener in the list getAuthStateListeners returns, in list order.
 */
public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;

    public AuthStateNotifier(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void run() {
        for (FirebaseAuth.AuthStateListener listener : this.auth.getAuthStateListeners()) {
            listener.onAuthStateChanged(this.auth);
        }
    }
}
