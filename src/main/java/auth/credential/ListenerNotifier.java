/*
 * Runnable that tells a single ID-token listener the token changed, passing the FirebaseAuth
 * instance captured at construction so the call can run later.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

public final class ListenerNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.IdTokenListener listener;

    public ListenerNotifier(FirebaseAuth auth, FirebaseAuth.IdTokenListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onIdTokenChanged(this.auth);
    }
}
