/*
 * Wraps the PendingIntent returned after a password save request so it can be parcelled back to
 * the caller; unlike the account linking token result, the intent here is mandatory.
 */
package signin.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SavePasswordResultCreator")
public class SavePasswordResult extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<SavePasswordResult> CREATOR = new SavePasswordResultCreator();

	@SafeParcelable.Field(id = 1, getter = "getPendingIntent")
	public final PendingIntent pendingIntent;

	@SafeParcelable.Constructor
	public SavePasswordResult(
			@SafeParcelable.Param(id = 1) @NonNull PendingIntent pendingIntent) {
		// Null is rejected, so every instance holds an intent and getPendingIntent never returns
		// null.
		this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof SavePasswordResult)) {
			return false;
		}

		SavePasswordResult that = (SavePasswordResult) o;
		// Equality and hashing both depend only on the wrapped intent, which keeps the two
		// consistent.
		return Objects.equal(pendingIntent, that.pendingIntent);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(pendingIntent);
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// The returned start offset must be passed to finishObjectHeader after the field is
		// written so the header's size can be filled in.
		int start = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
		SafeParcelWriter.finishObjectHeader(dest, start);
	}

	@NonNull
	public PendingIntent getPendingIntent() {

		return pendingIntent;
	}
}
