/*
 * Read-only view of a user's profile fields, implemented by SignedInUser. Phone number and uid are
 * declared non-null; every other value may be null.
 */
package auth.credential;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserDetails {

    @Nullable String getDisplayName();

    @Nullable Uri getPhotoUrl();

    @Nullable String getEmail();

    @NonNull String getPhoneNumber();

    @NonNull String getUid();

    @Nullable String getProviderId();

    boolean isEmailVerified();
}
