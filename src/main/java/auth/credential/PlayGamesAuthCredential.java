/*
 * Credential carrying one non-empty server auth code for the provider id PlayGamesAuthProvider
 * defines. toRequest builds a VerifyAssertionRequest holding only the provider id, the server auth
 * code in the sixth slot and the caller's extra value, leaving the token slots null. copyAsBase
 * rebuilds a new instance from the same code.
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

/**
 * Parceling uses PlayGamesAuthCredentialCreator and field id 1 for the server auth code.
 */
@SafeParcelable.Class(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getServerAuthCode", id = 1)
    public final String serverAuthCode;

    @SafeParcelable.Constructor
    public PlayGamesAuthCredential(@NonNull @SafeParcelable.Param(id = 1) String serverAuthCode) {
        // A null or empty code throws here, so a parcel without field 1 also fails when rebuilt.
        this.serverAuthCode = Preconditions.checkNotEmpty(serverAuthCode);
    }

    public static VerifyAssertionRequest toRequest(@NonNull PlayGamesAuthCredential playGamesAuthCredential, @Nullable String extra) {
        // Fails fast on a null credential before its field is read.
        Preconditions.checkNotNull(playGamesAuthCredential);
        // Unlike the token-based requests, the access-token slot stays null and the code goes in
        // the sixth argument.
        return new VerifyAssertionRequest(null, null, playGamesAuthCredential.getSignInProvider(), null, null, playGamesAuthCredential.serverAuthCode, extra, null, null);
    }

    @Override
    @NonNull
    public final AuthCredential copyAsBase() {
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.serverAuthCode, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public String getSignInProvider() {
        return PlayGamesAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        // Returns the same string as getSignInProvider.
        return PlayGamesAuthProvider.SIGN_IN_METHOD;
    }
}
