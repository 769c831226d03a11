/*
 * Rebuilds a PlayGamesAuthCredential from a SafeParcel Parcel. It reads only the string at ID 1 as
 * the server auth code and skips every other field by its size; ensureAtEnd then confirms that the
 * cursor stopped at the end offset taken from the header.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String serverAuthCode = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Any ID other than 1 is skipped, and a repeated ID 1 overwrites the earlier value.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                serverAuthCode = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // serverAuthCode stays null when ID 1 is absent.
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    @Override
    public final Object[] newArray(int length) {
        return new PlayGamesAuthCredential[length];
    }
}
