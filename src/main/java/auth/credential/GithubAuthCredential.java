package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import e.j.a.c.i.g.np;

/**
 * GitHub credential holding a single token, serialized as field 1.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "GithubAuthCredentialCreator")
public class GithubAuthCredential extends AuthCredential {

    @c.b.i0 public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new AuthTokenCreator();

    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getToken", id = 1)
    public String token;

    public static np toProtoRequest(@c.b.i0 GithubAuthCredential credential,
                                    @c.b.j0 String idToken) {
        e.j.a.c.f.x.y.k(credential);
        // Only the token, the provider and the optional idToken are filled in. The other request
        // fields stay null.
        return new np(null, credential.token, credential.getProvider(), null, null, null, idToken, null, null);
    }

    @e.j.a.c.f.x.l0.c_2.b_2
    public GithubAuthCredential(@e.j.a.c.f.x.l0.c_2.e_2(id = 1) String token) {
        // Rejects a null or empty token at construction, which also covers copies and parcel
        // restores.
        this.token = e.j.a.c.f.x.y.g(token);
    }

    @Override
    @c.b.i0 public String getProvider() {
        return "github.com";
    }

    @Override
    @c.b.i0 public String getSignInMethod() {
        return "github.com";
    }

    @Override
    @c.b.i0 public final AuthCredential copy() {
        // Builds a new instance from the same token, so the copy passes the same check.
        return new GithubAuthCredential(token);
    }

    @Override
    public final void writeToParcel(@c.b.i0 Parcel dest, int flags) {
        int page = e.j.a.c.f.x.l0.b_2.a(dest);
        e.j.a.c.f.x.l0.b_2.Y(dest, 1, token, false);
        e.j.a.c.f.x.l0.b_2.b(dest, page);
    }

}
