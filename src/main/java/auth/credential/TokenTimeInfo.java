/*
 * Parcelable interface that exposes an issue time and an expiration time as longs.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface TokenTimeInfo extends SafeParcelable {

    public abstract long getIssueTime();

    public abstract long getExpirationTime();

}
