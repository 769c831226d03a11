/*
 * Carries the outcome of saving an account linking token as a parcelable holding an optional
 * PendingIntent. hasPendingIntent lets a caller test for the intent before calling
 * getPendingIntent, which may return null.
 */
package signin.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SaveAccountLinkingTokenResultCreator")
public class SaveAccountLinkingTokenResult extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new SaveAccountLinkingTokenResultCreator();

	@Nullable
	@SafeParcelable.Field(id = 1, getter = "getPendingIntent")
	public final PendingIntent pendingIntent;

	@SafeParcelable.Constructor
	public SaveAccountLinkingTokenResult(
			@Nullable @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
		// No null check here, unlike the other result types; a null intent is a valid state that
		// hasPendingIntent reports as false.
		this.pendingIntent = pendingIntent;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof SaveAccountLinkingTokenResult)) {
			return false;
		}

		SaveAccountLinkingTokenResult that = (SaveAccountLinkingTokenResult) o;
		// Two results that both lack an intent compare equal, since Objects.equal treats two nulls
		// as equal.
		return Objects.equal(pendingIntent, that.pendingIntent);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(pendingIntent);
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(dest);
		// When the intent is null and writeNull is false, field 1 is omitted, and reading the
		// parcel back yields a result whose intent is null again.
		SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
		SafeParcelWriter.finishObjectHeader(dest, start);
	}

	@Nullable
	public PendingIntent getPendingIntent() {

		return pendingIntent;
	}

	public boolean hasPendingIntent() {

		return pendingIntent != null;
	}
}
