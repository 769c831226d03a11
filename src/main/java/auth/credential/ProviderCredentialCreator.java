/*
 * Reads a DefaultOAuthCredential from a SafeParcel by walking field headers until the object's
 * end. Ids 1 to 7 map to provider id, ID token, access token, a nested VerifyAssertionRequest,
 * pending token, secret and raw nonce, and any other id is skipped. All seven values start null,
 * so an absent field reaches the constructor as null.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.firebase.auth.internal.VerifyAssertionRequest;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String idToken = null;
        String accessToken = null;
        VerifyAssertionRequest request = null;
        String pendingToken = null;
        String secret = null;
        String rawNonce = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each case ends with continue, which returns to the loop to read the next header.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    // Field 4 is a nested parcelable decoded with the request type's own creator
                    // rather than read as a string.
                    request = SafeParcelReader.createParcelable(parcel, header, VerifyAssertionRequest.CREATOR);
                    continue;
                case 5:
                    pendingToken = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    secret = SafeParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    rawNonce = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Skipping an unknown id lets a parcel carrying extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DefaultOAuthCredential(providerId, idToken, accessToken, request, pendingToken, secret, rawNonce);
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as DefaultOAuthCredential, matching the object createFromParcel builds.
        return new DefaultOAuthCredential[size];
    }
}
