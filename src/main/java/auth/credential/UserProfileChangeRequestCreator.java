/*
 * Rebuilds a UserProfileChangeRequest from a SafeParcel Parcel, reading strings at IDs 2 and 3 and
 * booleans at IDs 4 and 5. No ID 1 is read, so a field with that ID is skipped like any other
 * unknown one before ensureAtEnd checks the end offset.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        boolean field4 = false;
        boolean field5 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // The nested branches send IDs 2 and 3 to the strings and IDs 4 and 5 to the booleans,
            // and skip anything else. For example, headers with IDs 1 and 4 leave field2 and
            // field3 null, set field4, and leave field5 false.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId == 4) {
                        field4 = SafeParcelReader.readBoolean(parcel, readHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        field5 = SafeParcelReader.readBoolean(parcel, readHeader);
                    }
                } else {
                    field3 = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                field2 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new UserProfileChangeRequest(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int length) {
        return new UserProfileChangeRequest[length];
    }
}
