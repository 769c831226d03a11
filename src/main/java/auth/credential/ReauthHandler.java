package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import e.j.a.c.i.g.mo;

/**
 * Success listener that saves the new response on the user before handing both to FirebaseAuth.
 */
@e.j.a.c.f.d0.d0
public class ReauthHandler implements CredentialSupport.SignInSuccessListener {

    public final FirebaseAuth firebaseAuth;

    public ReauthHandler(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void onSignInSuccess(mo response, FirebaseUser2 firebaseUser2) {
        e.j.a.c.f.x.y.k(response);
        e.j.a.c.f.x.y.k(firebaseUser2);
        // Must run before N so the user already carries the new response when it is stored.
        firebaseUser2.setProtoResponse(response);
        firebaseAuth.N(firebaseUser2, response, true);
    }
}
