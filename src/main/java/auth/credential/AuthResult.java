/*
 * Parcelable sign-in result exposing the signed-in user, the credential used and extra user
 * information, any of which may be null.
 */
package auth.credential;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface AuthResult extends SafeParcelable {
    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();

    @Nullable
    AuthCredential getCredential();

    @Nullable
    SignedInUser getUser();
}
