package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import e.j.a.c.i.g.np;

/**
 * Parceling uses c1; token is field 1 and secret field 2.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential extends AuthCredential {
    @c.b.i0
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new c1();
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getSecret", id = 2)
    public String secret;
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getToken", id = 1)
    public String token;

    @e.j.a.c.f.x.l0.c_2.b_2
    public TwitterAuthCredential(@e.j.a.c.f.x.l0.c_2.e_2(id = 1) @c.b.i0 String token, @e.j.a.c.f.x.l0.c_2.e_2(id = 2) @c.b.i0 String secret) {
        // Both token and secret must be non-empty; the token is checked first.
        this.token = e.j.a.c.f.x.y.g(token);
        this.secret = e.j.a.c.f.x.y.g(secret);
    }

    public static np toRequest(@c.b.i0 TwitterAuthCredential twitterAuthCredential, @c.b.j0 String extra) {
        e.j.a.c.f.x.y.k(twitterAuthCredential);
        // The token takes the second slot and the secret the fifth; swapping them would send each
        // value in the wrong place.
        return new np(null, twitterAuthCredential.token, twitterAuthCredential.getSignInProvider(), null, twitterAuthCredential.secret, null, extra, null, null);
    }

    @Override
    @c.b.i0
    public final AuthCredential copyAsBase() {
        // Builds a new instance, so later changes to the public fields do not reach the copy.
        return new TwitterAuthCredential(this.token, this.secret);
    }

    @Override
    public final void writeToParcel(@c.b.i0 Parcel parcel, int flags) {
        int start = e.j.a.c.f.x.l0.b_2.a(parcel);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 1, this.token, false);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 2, this.secret, false);
        e.j.a.c.f.x.l0.b_2.b(parcel, start);
    }

    @Override
    @c.b.i0
    public String getSignInProvider() {
        return TwitterAuthProvider.PROVIDER_ID;
    }

    @Override
    @c.b.i0
    public String getSignInMethod() {
        return TwitterAuthProvider.SIGN_IN_METHOD;
    }
}
