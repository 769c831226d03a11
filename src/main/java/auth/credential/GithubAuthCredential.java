/*
 * Represents a GitHub sign-in credential that holds a single non-empty token and reports
 * "github.com" as both provider and sign-in method. The token is parcelled as safe-parcel field 1,
 * and toProtoRequest turns a credential into a VerifyAssertionRequest.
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

@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public class GithubAuthCredential extends AuthCredential {

    @NonNull public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();

    @SafeParcelable.Field(getter = "getToken", id = 1)
    public String token;

    /**
     * Puts the token in the second constructor slot, the provider id in the third and the optional
     * idToken in the seventh. Every other slot is null.
     */
    public static VerifyAssertionRequest toProtoRequest(@NonNull GithubAuthCredential credential,
                                    @Nullable String idToken) {
        Preconditions.checkNotNull(credential);
        return new VerifyAssertionRequest(null, credential.token, credential.getSignInProvider(), null, null, null, idToken, null, null);
    }

    @SafeParcelable.Constructor
    public GithubAuthCredential(@SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty throws IllegalArgumentException for a null or empty token, so every
        // instance built here, copies included, carries a non-empty token.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @Override
    @NonNull public String getSignInProvider() {
        return "github.com";
    }

    @Override
    @NonNull public String getSignInMethod() {
        return "github.com";
    }

    @Override
    @NonNull public final AuthCredential copyAsBase() {
        return new GithubAuthCredential(token);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field id 1 must match the constructor's @SafeParcelable.Param id so the creator can
        // rebuild the credential from the parcel.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, token, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

}
