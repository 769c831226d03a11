package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.firebase.auth.internal.VerifyAssertionRequest;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields by id until the object's end offset, so fields may arrive in any order and
        // absent ones stay null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        VerifyAssertionRequest fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    third = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    fourth = SafeParcelReader.createParcelable(parcel, header, VerifyAssertionRequest.CREATOR);
                    continue;
                case 5:
                    fifth = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    sixth = SafeParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    seventh = SafeParcelReader.createString(parcel, header);
                    continue;
                // Unknown ids are skipped rather than rejected, so parcels written with extra
                // fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Fails if the loop stopped past the object's end, which would mean a field overran its
        // declared size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor argument order must match field ids 1 through 7.
        DefaultOAuthCredential result = new DefaultOAuthCredential(first, second, third, fourth, fifth, sixth, seventh);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DefaultOAuthCredential[size];
    }
}
