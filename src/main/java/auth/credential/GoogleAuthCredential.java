/*
 * Google sign-in credential with nullable ID and access tokens. writeToParcel writes them as
 * SafeParcelable fields 1 and 2. The creator, named in the class annotation, reads those ids back
 * through the annotated constructor.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Google credential holding an ID token and an access token, serialized as fields 1 and 2.
 */
@SafeParcelable.Class(creator = "GoogleAuthCredentialCreator")
public class GoogleAuthCredential extends AuthCredential {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the field ids here must match
     * the ids used there.
     */
    @NonNull
    public static final Parcelable.Creator<GoogleAuthCredential> CREATOR = new GoogleAuthCredentialCreator();
    @Nullable
    @SafeParcelable.Field(getter = "getIdToken", id = 1)
    public final String idToken;
    @Nullable
    @SafeParcelable.Field(getter = "getAccessToken", id = 2)
    public final String accessToken;

    /**
     * The generated creator passes fields 1 and 2 to this constructor by their ids.
     */
    @SafeParcelable.Constructor
    public GoogleAuthCredential(@SafeParcelable.Param(id = 1) @Nullable String idToken, @SafeParcelable.Param(id = 2) @Nullable String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    @NonNull
    public final AuthCredential copyAsBase() {
        // A new instance holding the same two token references.
        return new GoogleAuthCredential(this.idToken, this.accessToken);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The header marks the object's start so its length can be filled in at
        // finishObjectHeader.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null token is left out of the parcel rather than written, and reading it
        // back gives null again.
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public String getSignInProvider() {
        // Both instance methods return fixed GoogleAuthProvider constants, whatever tokens this
        // credential holds.
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD;
    }
}
