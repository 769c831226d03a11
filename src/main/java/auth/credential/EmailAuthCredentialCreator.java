/*
 * Rebuilds an EmailAuthCredential from a SafeParcel by reading field headers until the object's
 * end, assigning ids 1 to 4 to the string fields and id 5 to the linking flag, and skipping any
 * other id.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String email = null;
        String password = null;
        String signInLink = null;
        String cachedState = null;
        boolean forLinking = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                email = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                password = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                signInLink = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                cachedState = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                forLinking = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields stay null or false, so a parcel lacking the email, or lacking both
        // password and link, makes the constructor throw.
        return new EmailAuthCredential(email, password, signInLink, cachedState, forLinking);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmailAuthCredential[size];
    }
}
