/*
 * Credential holding one non-empty access token for the provider id FacebookAuthProvider defines.
 * toRequest turns it into a VerifyAssertionRequest with the token and provider id filled in and
 * every other slot null apart from the caller's extra value. writeToParcel stores the token as
 * field 1, the id FacebookAuthCredentialCreator reads back.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.VerifyAssertionRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getAccessToken", id = 1)
    public final String accessToken;

    @SafeParcelable.Constructor
    public FacebookAuthCredential(@SafeParcelable.Param(id = 1) String accessToken) {
        // checkNotEmpty rejects a null or empty token, so every instance, including one rebuilt
        // from a parcel, holds a non-empty token.
        this.accessToken = Preconditions.checkNotEmpty(accessToken);
    }

    @NonNull
    public static VerifyAssertionRequest toRequest(@NonNull FacebookAuthCredential facebookAuthCredential, @Nullable String extra) {
        // A null credential fails here rather than at the field access below.
        Preconditions.checkNotNull(facebookAuthCredential);
        // The access token goes in the second request slot; the order follows the VerifyAssertionRequest constructor.
        return new VerifyAssertionRequest(null, facebookAuthCredential.accessToken, facebookAuthCredential.getSignInProvider(), null, null, null, extra, null, null);
    }

    @Override
    @NonNull
    public final AuthCredential copyAsBase() {
        return new FacebookAuthCredential(this.accessToken);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id the creator reads.
        SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public String getSignInProvider() {
        return FacebookAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        // Method and provider constants hold the same string, so both getters return the same
        // text.
        return FacebookAuthProvider.SIGN_IN_METHOD;
    }
}
