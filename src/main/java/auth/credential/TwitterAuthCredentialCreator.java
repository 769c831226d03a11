/*
 * Rebuilds a TwitterAuthCredential from a SafeParcel Parcel. It reads the string at ID 1 as the
 * token and the string at ID 2 as the secret, skips every other field, and then checks that the
 * cursor stopped at the end offset given by the header.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwitterAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Nested checks: ID 1 goes to token, ID 2 to secret, anything else is skipped.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    secret = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                token = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Either value may be null; for example, a parcel holding only ID 2 gives a null token and
        // a non-null secret.
        return new TwitterAuthCredential(token, secret);
    }

    @Override
    public final Object[] newArray(int length) {
        return new TwitterAuthCredential[length];
    }
}
