package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Clears auth state on certain failures and signs out only if the signed-in user is still this
 * one.
 */
public final class UserSignOutCallback implements e.j.g.r.t0.r {
    public final FirebaseAuth firebaseAuth;
    public final q user;

    public UserSignOutCallback(FirebaseAuth firebaseAuth, q user) {
        this.firebaseAuth = firebaseAuth;
        this.user = user;
    }

    @Override
    public final void C(Status status) {
        int statusCode = status.getStatusCode();
        // These three status codes are treated alike; other failures leave auth state untouched.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.firebaseAuth.E();
        }
    }

    @Override
    public final void zza() {
        // Matches by uid ignoring case, and does nothing when no user is signed in.
        if (FirebaseAuth.n0(this.firebaseAuth) != null && FirebaseAuth.n0(this.firebaseAuth).getUid().equalsIgnoreCase(this.user.getUid())) {
            this.firebaseAuth.M();
        }
    }
}
