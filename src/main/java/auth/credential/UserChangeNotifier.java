package auth.credential;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.internal.InternalTokenResult;

import java.util.List;

public final class UserChangeNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final InternalTokenResult user;

    public UserChangeNotifier(FirebaseAuth auth, InternalTokenResult user) {
        this.auth = auth;
        this.user = user;
    }

    @Override
    public final void run() {
        for (IdTokenListener listener : (List<IdTokenListener>) this.auth.getInternalIdTokenListeners()) {
            listener.onIdTokenChanged(this.user);
        }
        for (FirebaseAuth.IdTokenListener listener : (List<FirebaseAuth.IdTokenListener>) this.auth.getIdTokenListeners()) {
            listener.onIdTokenChanged(this.auth);
        }
    }
}
