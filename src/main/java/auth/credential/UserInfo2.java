package auth.credential;

import android.net.Uri;

/**
 * Profile fields shared by a user and each of its provider entries. Only phone number and uid are
 * marked non-null.
 */
public interface UserInfo2 {

    @c.b.j0 String getDisplayName();

    @c.b.j0 Uri getPhotoUrl();

    @c.b.j0 String getEmail();

    @c.b.i0 String getPhoneNumber();

    @c.b.i0 String getUid();

    @c.b.j0 String getProviderId();

    boolean isEmailVerified();
}
