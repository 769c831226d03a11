package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import e.j.a.c.i.g.np;

/**
 * Field id 1 here must match FacebookAuthCredentialCreator.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {
    @c.b.i0
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getAccessToken", id = 1)
    public final String accessToken;

    @e.j.a.c.f.x.l0.c_2.b_2
    public FacebookAuthCredential(@e.j.a.c.f.x.l0.c_2.e_2(id = 1) String accessToken) {
        // An empty access token is rejected, so every instance has one.
        this.accessToken = e.j.a.c.f.x.y.g(accessToken);
    }

    @c.b.i0
    public static np toRequest(@c.b.i0 FacebookAuthCredential facebookAuthCredential, @c.b.j0 String extra) {
        e.j.a.c.f.x.y.k(facebookAuthCredential);
        // The access token goes in the second request slot; the order follows the np constructor.
        return new np(null, facebookAuthCredential.accessToken, facebookAuthCredential.getSignInProvider(), null, null, null, extra, null, null);
    }

    @Override
    @c.b.i0
    public final AuthCredential copyAsBase() {
        return new FacebookAuthCredential(this.accessToken);
    }

    @Override
    public final void writeToParcel(@c.b.i0 Parcel parcel, int flags) {
        int start = e.j.a.c.f.x.l0.b_2.a(parcel);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 1, this.accessToken, false);
        e.j.a.c.f.x.l0.b_2.b(parcel, start);
    }

    @Override
    @c.b.i0
    public String getSignInProvider() {
        return FacebookAuthProvider.PROVIDER_ID;
    }

    @Override
    @c.b.i0
    public String getSignInMethod() {
        return FacebookAuthProvider.SIGN_IN_METHOD;
    }
}
