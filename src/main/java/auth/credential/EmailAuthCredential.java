package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Field ids here must stay in step with EmailAuthCredentialCreator and writeToParcel.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "EmailAuthCredentialCreator")
public class EmailAuthCredential extends AuthCredential {
    @c.b.i0
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new EmailAuthCredentialCreator();
    @c.b.j0
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getCachedState", id = 4)
    public String cachedState;
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getEmail", id = 1)
    public String email;
    @c.b.j0
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getPassword", id = 2)
    public String password;
    @c.b.j0
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "getSignInLink", id = 3)
    public final String signInLink;
    @e.j.a.c.f.x.l0.c_2.c_3(getter = "isForLinking", id = 5)
    public boolean forLinking;

    @e.j.a.c.f.x.l0.c_2.b_2
    public EmailAuthCredential(@e.j.a.c.f.x.l0.c_2.e_2(id = 1) String email, @e.j.a.c.f.x.l0.c_2.e_2(id = 2) @c.b.j0 String password, @e.j.a.c.f.x.l0.c_2.e_2(id = 3) @c.b.j0 String signInLink, @e.j.a.c.f.x.l0.c_2.e_2(id = 4) @c.b.j0 String cachedState, @e.j.a.c.f.x.l0.c_2.e_2(id = 5) boolean forLinking) {
        // Email is checked first, so an empty email fails before the password and link check.
        this.email = e.j.a.c.f.x.y.g(email);
        // At least one of password or sign-in link must be non-empty; both may be set.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(signInLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        }
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.forLinking = forLinking;
    }

    // A link qualifies when it parses and its operation code is 4.
    public static boolean isEmailSignInLink(@c.b.i0 String link) {
        f_2 parsedLink;
        // Empty input or a link that does not parse also yields false.
        if (TextUtils.isEmpty(link) || (parsedLink = f_2.f(link)) == null || parsedLink.e() != 4) {
            return false;
        }
        return true;
    }

    @Override
    @c.b.i0
    public String getSignInMethod() {
        // A non-empty password wins, so a credential with both a password and a link reports the
        // password method.
        if (!TextUtils.isEmpty(this.password)) {
            return EmailAuthProvider.PASSWORD_METHOD;
        }
        return EmailAuthProvider.EMAIL_LINK_METHOD;
    }

    @Override
    @c.b.i0
    public final AuthCredential copyAsBase() {
        // Builds a new instance from the same values; later changes through prepareForLinking do
        // not reach the copy.
        return new EmailAuthCredential(this.email, this.password, this.signInLink, this.cachedState, this.forLinking);
    }

    @c.b.i0
    public final EmailAuthCredential prepareForLinking(@c.b.i0 q user) {
        this.cachedState = user.v3();
        this.forLinking = true;
        return this;
    }

    public final boolean hasSignInLink() {
        return !TextUtils.isEmpty(this.signInLink);
    }

    @Override
    public final void writeToParcel(@c.b.i0 Parcel parcel, int flags) {
        int start = e.j.a.c.f.x.l0.b_2.a(parcel);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 1, this.email, false);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 2, this.password, false);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 3, this.signInLink, false);
        e.j.a.c.f.x.l0.b_2.Y(parcel, 4, this.cachedState, false);
        // Ids must match the constructor parameter ids and the creator's switch.
        e.j.a.c.f.x.l0.b_2.g(parcel, 5, this.forLinking);
        e.j.a.c.f.x.l0.b_2.b(parcel, start);
    }

    @Override
    @c.b.i0
    public String getSignInProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @c.b.j0
    public final String getCachedState() {
        return this.cachedState;
    }

    @c.b.i0
    public final String getEmail() {
        return this.email;
    }

    @c.b.j0
    public final String getPassword() {
        return this.password;
    }

    @c.b.j0
    public final String getSignInLink() {
        return this.signInLink;
    }

    public final boolean isForLinking() {
        return this.forLinking;
    }
}
