/*
 * Rebuilds a GithubAuthCredential from a SafeParcel Parcel. It keeps only the string at ID 1 as
 * the token and skips every other field; ensureAtEnd then confirms that the cursor stopped at the
 * end offset given by the header.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GithubAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // If ID 1 appears twice, the later value wins.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                token = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // token stays null when ID 1 is absent.
        return new GithubAuthCredential(token);
    }

    @Override
    public final Object[] newArray(int length) {
        return new GithubAuthCredential[length];
    }
}
