/*
 * Wraps the single non-null PendingIntent returned when a sign-in flow is started, so it can cross
 * process boundaries as a safe parcel with the intent stored under field id 1.
 */
package signin.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Result of a begin-sign-in request, holding the pending intent to launch.
 */
@SafeParcelable.Class(creator = "BeginSignInResultCreator")
public final class BeginSignInResult extends AbstractSafeParcelable {

  @NonNull
  public static final Parcelable.Creator<BeginSignInResult> CREATOR = new BeginSignInResultCreator();

  @SafeParcelable.Field(id = 1, getter = "getPendingIntent")
  public final PendingIntent pendingIntent;

  @SafeParcelable.Constructor
  public BeginSignInResult(
          @SafeParcelable.Param(id = 1) @NonNull PendingIntent pendingIntent) {
    // Null is rejected here, so getPendingIntent can promise a non-null value to every caller.
    this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
  }

  @NonNull
  public PendingIntent getPendingIntent() {

    return pendingIntent;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // The returned start offset is kept so finishObjectHeader can go back and fill in the object's
    // total size once field 1 has been written.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

}
