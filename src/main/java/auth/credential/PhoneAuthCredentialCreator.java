/*
 * Rebuilds a PhoneAuthCredential from a parcel in the SafeParcel layout and sizes arrays of
 * credentials for Android's Parcelable machinery. createFromParcel first finds where the object
 * ends. It then reads field headers up to that point, storing each known field id in its local.
 * Finally it checks the end and builds the credential from the seven locals.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a PhoneAuthCredential; fields 3 and 5 are booleans, the others strings.
 */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data stops, and every
        // field read below must finish before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String sessionInfo = null;
        String smsCode = null;
        boolean hasVerificationProof = false;
        String phoneNumber = null;
        boolean autoCreate = false;
        String temporaryProof = null;
        String mfaEnrollmentId = null;
        // Fields may arrive in any order, and one absent from the parcel keeps its null or false
        // start value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    sessionInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    smsCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    hasVerificationProof = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    autoCreate = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    temporaryProof = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    mfaEnrollmentId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An id other than 1 to 7 is skipped by its header's length, so a parcel with
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads ran past the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneAuthCredential(sessionInfo, smsCode, hasVerificationProof, phoneNumber, autoCreate, temporaryProof, mfaEnrollmentId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }
}
