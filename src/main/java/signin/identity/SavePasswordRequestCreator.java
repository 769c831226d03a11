/*
 * Rebuilds a SavePasswordRequest from a safe-parcel Parcel: field 1 as a SignInPassword and field
 * 2 as a session id string. Other ids are skipped.
 */
package signin.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SavePasswordRequest by field id; unknown ids are skipped.
 */
public final class SavePasswordRequestCreator implements Parcelable.Creator<SavePasswordRequest> {
	@Override
	public SavePasswordRequest createFromParcel(Parcel parcel) {
		// Returns the end of this object's data, which bounds the loop.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		SignInPassword signInPassword = null;
		String sessionId = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					// The nested SignInPassword is read with its own CREATOR. If it is absent,
					// null is passed on.
					signInPassword = SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
					break;
				case 2:
					sessionId = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws unless the position is exactly at the end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SavePasswordRequest(signInPassword, sessionId);
	}

	@Override
	public SavePasswordRequest[] newArray(int size) {
		return new SavePasswordRequest[size];
	}
}
