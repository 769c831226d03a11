/*
 * Runnable that delivers one auth-state change to a single listener, passing the FirebaseAuth
 * instance captured at construction so the call can be posted and run later.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateListenerNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.AuthStateListener listener;

    public AuthStateListenerNotifier(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onAuthStateChanged(this.auth);
    }
}
