package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import e.j.a.c.i.g.np;

/**
 * Parceling uses b1 and field id 1 for the server auth code.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
    @c.b.i0
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new b1();
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getServerAuthCode", id = 1)
    public final String serverAuthCode;

    @e.j.a.c.f.x.l0.c_2.b_2
    public PlayGamesAuthCredential(@c.b.i0 @e.j.a.c.f.x.l0.c_2.e_2(id = 1) String serverAuthCode) {
        // An empty server auth code is rejected at construction, so every instance has one.
        this.serverAuthCode = e.j.a.c.f.x.y.g(serverAuthCode);
    }

    public static np toRequest(@c.b.i0 PlayGamesAuthCredential playGamesAuthCredential, @c.b.j0 String extra) {
        e.j.a.c.f.x.y.k(playGamesAuthCredential);
        // The code goes in the sixth request slot; Facebook and Twitter put their tokens in other
        // slots, so the positions are not interchangeable.
        return new np(null, null, playGamesAuthCredential.getSignInProvider(), null, null, playGamesAuthCredential.serverAuthCode, extra, null, null);
    }

    @Override
    @c.b.i0
    public final AuthCredential copyAsBase() {
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public final void writeToParcel(@c.b.i0 Parcel parcel, int flags) {
        int start = e.j.a.c.f.x.l0.b_2.a(parcel);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 1, this.serverAuthCode, false);
        e.j.a.c.f.x.l0.b_2.b(parcel, start);
    }

    @Override
    @c.b.i0
    public String getSignInProvider() {
        return PlayGamesAuthProvider.PROVIDER_ID;
    }

    @Override
    @c.b.i0
    public String getSignInMethod() {
        return PlayGamesAuthProvider.SIGN_IN_METHOD;
    }
}
