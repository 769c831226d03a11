/*
 * Runnable that announces an ID-token change: it first passes the captured token result to each
 * internal listener, then passes the FirebaseAuth instance to each public ID-token listener.
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.internal.InternalTokenResult;

public final class UserChangeNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final InternalTokenResult tokenResult;

    public UserChangeNotifier(FirebaseAuth auth, InternalTokenResult tokenResult) {
        this.auth = auth;
        this.tokenResult = tokenResult;
    }

    @Override
    public final void run() {
        for (IdTokenListener listener : this.auth.getInternalIdTokenListeners()) {
            listener.onIdTokenChanged(this.tokenResult);
        }
        // Public listeners receive the auth object rather than the token result, and run only
        // after every internal listener has returned.
        for (FirebaseAuth.IdTokenListener listener : this.auth.getIdTokenListeners()) {
            listener.onIdTokenChanged(this.auth);
        }
    }
}
