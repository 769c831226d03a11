package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class UserChangeNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final e.j.g.c0.c_2 user;

    public UserChangeNotifier(FirebaseAuth auth, e.j.g.c0.c_2 user) {
        this.auth = auth;
        this.user = user;
    }

    @Override
    public final void run() {
        for (e.j.g.r.t0.a listener : (List<e.j.g.r.t0.a>) FirebaseAuth.u0(this.auth)) {
            listener.a(this.user);
        }
        for (FirebaseAuth.b_2 listener : (List<FirebaseAuth.b_2>) FirebaseAuth.K(this.auth)) {
            listener.a(this.auth);
        }
    }
}
