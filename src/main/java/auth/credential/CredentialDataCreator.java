/*
 * Rebuilds a CredentialData from a SafeParcel-encoded Parcel. It validates the object header to
 * get an end offset, reads tagged fields one at a time until the cursor reaches that offset, then
 * checks that the cursor stopped exactly there before calling the constructor. Fields missing from
 * the parcel keep their defaults: null strings, false booleans and a zero int.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's payload, not a field count; the
        // loop below compares the parcel cursor against it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field6 = null;
        String field8 = null;
        String field10 = null;
        boolean field5 = false;
        boolean field7 = false;
        int field9 = 0;
        // Fields may arrive in any order, and a repeated ID overwrites the earlier value. For
        // example, a parcel carrying only IDs 1 and 9 sets field1 and field9, leaves every other
        // string null and leaves both booleans false.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    field7 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // An unknown ID is skipped by its encoded size, so a parcel with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments go in ID order 1 through 10, with the booleans at IDs 5 and 7 and the int at
        // ID 9 placed between the strings.
        return new CredentialData(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
    }

    @Override
    public final Object[] newArray(int length) {
        return new CredentialData[length];
    }
}
