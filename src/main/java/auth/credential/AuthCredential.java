/*
 * Base type for parcelable sign-in credentials; each subclass reports its sign-in method and
 * provider strings and can copy itself as this base type.
 */
package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {
    @NonNull
    public abstract AuthCredential copyAsBase();

    @NonNull
    public abstract String getSignInMethod();

    @NonNull
    public abstract String getSignInProvider();
}
