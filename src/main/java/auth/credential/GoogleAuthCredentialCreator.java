/*
 * Rebuilds a GoogleAuthCredential from a safe parcel by reading field headers until the object's
 * end position. Field 1 is read as the ID token and field 2 as the access token. Unknown ids are
 * skipped, and a field that never appears stays null.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataEnd = SafeParcelReader.validateObjectHeader(parcel);
        String accessToken = null, idToken = null;
        while (parcel.dataPosition() < dataEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    idToken = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 2:
                    accessToken = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Fails with a parse error if reading did not stop exactly at dataEnd.
        SafeParcelReader.ensureAtEnd(parcel, dataEnd);
        // The ID token goes first, matching field 1, then the access token.
        return new GoogleAuthCredential(idToken, accessToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleAuthCredential[size];
    }
}
