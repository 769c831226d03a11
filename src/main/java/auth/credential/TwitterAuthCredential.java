/*
 * Credential holding a non-empty token and secret for the provider id TwitterAuthProvider defines.
 * toRequest builds a VerifyAssertionRequest carrying the token, provider id, secret and the
 * caller's extra value, with every other slot null. copyAsBase makes a new instance from the same
 * pair, passing again through the constructor checks.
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
 * Parceling uses TwitterAuthCredentialCreator; token is field 1 and secret field 2.
 */
@SafeParcelable.Class(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getSecret", id = 2)
    public String secret;
    @SafeParcelable.Field(getter = "getToken", id = 1)
    public String token;

    @SafeParcelable.Constructor
    public TwitterAuthCredential(@SafeParcelable.Param(id = 1) @NonNull String token, @SafeParcelable.Param(id = 2) @NonNull String secret) {
        // Each value must be non-null and non-empty; a token of "" or a null secret throws.
        this.token = Preconditions.checkNotEmpty(token);
        this.secret = Preconditions.checkNotEmpty(secret);
    }

    public static VerifyAssertionRequest toRequest(@NonNull TwitterAuthCredential twitterAuthCredential, @Nullable String extra) {
        Preconditions.checkNotNull(twitterAuthCredential);
        // The token takes the second slot and the secret the fifth; swapping them would send each
        // value in the wrong field.
        return new VerifyAssertionRequest(null, twitterAuthCredential.token, twitterAuthCredential.getSignInProvider(), null, twitterAuthCredential.secret, null, extra, null, null);
    }

    @Override
    @NonNull
    public final AuthCredential copyAsBase() {
        return new TwitterAuthCredential(this.token, this.secret);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 2 must match the field annotations, so the token and secret are not swapped
        // when read back.
        SafeParcelWriter.writeString(parcel, 1, this.token, false);
        SafeParcelWriter.writeString(parcel, 2, this.secret, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public String getSignInProvider() {
        return TwitterAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        return TwitterAuthProvider.SIGN_IN_METHOD;
    }
}
