/*
 * Rebuilds a TokenInfo from a SafeParcel Parcel by reading tagged fields until the end offset
 * given by the header: strings at IDs 1, 2 and 4 and a long at ID 3. Unknown IDs are skipped, and
 * ensureAtEnd checks that the cursor stopped at the end offset.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field4 = null;
        // The long from ID 3 stays 0 when that ID is absent.
        long field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in ID order 1, 2, 3, 4, so the long comes third, between field2 and field4,
        // even though its local is declared last.
        return new TokenInfo(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int length) {
        return new TokenInfo[length];
    }
}
