/*
 * Rebuilds a BeginSignInResult from a safe-parcel Parcel. It walks the fields between the object
 * header and its end, keeps field 1 as a PendingIntent and skips any other id.
 */
package signin.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a BeginSignInResult by field id; unknown ids are skipped.
 */
public final class BeginSignInResultCreator implements Parcelable.Creator<BeginSignInResult> {
	@Override
	public BeginSignInResult createFromParcel(Parcel parcel) {
		// Reads the object header and returns the position where this object's data ends.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		PendingIntent pendingIntent = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					// If field 1 is absent, null is passed to the constructor.
					pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if reading stopped anywhere other than the end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new BeginSignInResult(pendingIntent);
	}

	@Override
	public BeginSignInResult[] newArray(int size) {
		// Required by Parcelable.Creator; gives an array of nulls of the given size.
		return new BeginSignInResult[size];
	}
}
