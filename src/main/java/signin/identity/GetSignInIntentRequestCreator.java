/*
 * Rebuilds a GetSignInIntentRequest from a safe-parcel Parcel. It reads four string fields by id,
 * in any order, and skips unknown ids.
 */
package signin.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a GetSignInIntentRequest by field id; unknown ids are skipped.
 */
public final class GetSignInIntentRequestCreator implements Parcelable.Creator<GetSignInIntentRequest> {
	@Override
	public GetSignInIntentRequest createFromParcel(Parcel parcel) {
		// Returns the end of this object's data; the loop reads field headers until that position.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String serverClientId = null;
		String hostedDomainFilter = null;
		String sessionId = null;
		String nonce = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Fields may come in any order. Each field that is not present leaves its variable
			// null, and it is passed on as null.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					serverClientId = SafeParcelReader.createString(parcel, header);
					break;
				case 2:
					hostedDomainFilter = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					sessionId = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					nonce = SafeParcelReader.createString(parcel, header);
					break;
				default:
					// The skip uses the size in the header, so an unknown field does not disturb
					// the reading of later ones.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if the position does not land exactly on the end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The arguments follow field ids 1 to 4.
		return new GetSignInIntentRequest(serverClientId, hostedDomainFilter, sessionId, nonce);
	}

	@Override
	public GetSignInIntentRequest[] newArray(int size) {
		return new GetSignInIntentRequest[size];
	}
}
