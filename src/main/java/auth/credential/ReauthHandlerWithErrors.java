package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import e.j.a.c.i.g.mo;

/**
 * Success listener that also signs out on selected failure codes.
 */
@e.j.a.c.f.d0.d0
public final class ReauthHandlerWithErrors implements CredentialSupport.CredentialSignInListener {

    public final FirebaseAuth firebaseAuth;

    public ReauthHandlerWithErrors(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onFailure(Status status) {
        // Only these four status codes trigger sign-out. Any other failure is ignored here.
        if (status.W2() == 17011 || status.W2() == 17021 || status.W2() == 17005 || status.W2() == 17091) {
            firebaseAuth.E();
        }
    }

    @Override
    public final void onSignInSuccess(mo response, FirebaseUser2 firebaseUser2) {
        e.j.a.c.f.x.y.k(response);
        e.j.a.c.f.x.y.k(firebaseUser2);
        firebaseUser2.setProtoResponse(response);
        // The response is set on the user first, as in ReauthHandler, before handing off to
        // FirebaseAuth.
        FirebaseAuth.Q(firebaseAuth, firebaseUser2, response, true, true);
    }
}
