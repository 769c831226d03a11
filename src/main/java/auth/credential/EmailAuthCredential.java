/*
 * Email credential that signs in either with a password or with an emailed sign-in link, and may
 * also carry cached state and a linking flag. The constructor demands a non-empty email and at
 * least one of password or link, and getSignInMethod picks the password method whenever a password
 * is present. prepareForLinking changes this object in place, storing the user's access token as
 * cached state, and writeToParcel writes the five fields under ids 1 to 5, which
 * EmailAuthCredentialCreator reads back.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "EmailAuthCredentialCreator")
public class EmailAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new EmailAuthCredentialCreator();
    /**
     * Null unless a value is passed to the constructor or prepareForLinking later stores the
     * user's access token here.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getCachedState", id = 4)
    public String cachedState;
    @SafeParcelable.Field(getter = "getEmail", id = 1)
    public String email;
    @Nullable
    @SafeParcelable.Field(getter = "getPassword", id = 2)
    public String password;
    @Nullable
    @SafeParcelable.Field(getter = "getSignInLink", id = 3)
    public final String signInLink;
    @SafeParcelable.Field(getter = "isForLinking", id = 5)
    public boolean forLinking;

    @SafeParcelable.Constructor
    public EmailAuthCredential(@SafeParcelable.Param(id = 1) String email, @SafeParcelable.Param(id = 2) @Nullable String password, @SafeParcelable.Param(id = 3) @Nullable String signInLink, @SafeParcelable.Param(id = 4) @Nullable String cachedState, @SafeParcelable.Param(id = 5) boolean forLinking) {
        this.email = Preconditions.checkNotEmpty(email);
        // Rejects a credential with neither secret: a password of "" together with a null link
        // throws, while a password with a null link passes.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(signInLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        }
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.forLinking = forLinking;
    }

    // A link qualifies when it parses and its operation code is 4.
    public static boolean isEmailSignInLink(@NonNull String link) {
        ActionCodeUrl parsedLink;
        if (TextUtils.isEmpty(link) || (parsedLink = ActionCodeUrl.parseLink(link)) == null || parsedLink.getOperation() != 4) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        // A password wins when both are set; a credential holding only a link reports the
        // email-link method.
        if (!TextUtils.isEmpty(this.password)) {
            return EmailAuthProvider.PASSWORD_METHOD;
        }
        return EmailAuthProvider.EMAIL_LINK_METHOD;
    }

    @Override
    @NonNull
    public final AuthCredential copyAsBase() {
        // The copy carries any cached state and linking flag that prepareForLinking has already
        // set.
        return new EmailAuthCredential(this.email, this.password, this.signInLink, this.cachedState, this.forLinking);
    }

    /**
     * Changes this instance rather than a copy and returns it for chaining, so later parcels carry
     * the token and forLinking as true.
     */
    @NonNull
    public final EmailAuthCredential prepareForLinking(@NonNull SignedInUser user) {
        this.cachedState = user.getAccessToken();
        this.forLinking = true;
        return this;
    }

    public final boolean hasSignInLink() {
        return !TextUtils.isEmpty(this.signInLink);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field ids here must match the @SafeParcelable.Field ids and the creator's branches, or
        // values land in the wrong slot when read back.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.password, false);
        SafeParcelWriter.writeString(parcel, 3, this.signInLink, false);
        SafeParcelWriter.writeString(parcel, 4, this.cachedState, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.forLinking);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public String getSignInProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @Nullable
    public final String getCachedState() {
        return this.cachedState;
    }

    @NonNull
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getSignInLink() {
        return this.signInLink;
    }

    public final boolean isForLinking() {
        return this.forLinking;
    }
}
