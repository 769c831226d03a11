package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import e.j.a.c.i.g.mo;

/**
 * Saves the user and token on success and clears auth state on the same three failure codes as
 * UserSignOutCallback.
 */
public final class CredentialSignInHandler implements e.j.g.r.t0.p0 {
    public final FirebaseAuth auth;

    public CredentialSignInHandler(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void C(Status status) {
        int statusCode = status.getStatusCode();
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.E();
        }
    }

    @Override
    public final void a(mo token, q user) {
        // Both flags are passed as true on every successful sign-in.
        FirebaseAuth.Q(this.auth, user, token, true, true);
    }
}
