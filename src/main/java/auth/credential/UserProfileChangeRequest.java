package auth.credential;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable profile edit. The photo is sent as a string in field 3, and photoUri is rebuilt from
 * it on construction.
 */
@e.j.a.c.f.x.l0.c_2.a(creator = "UserProfileChangeRequestCreator")
@e.j.a.c.f.x.l0.c_2.f_2(1)
public class UserProfileChangeRequest extends e.j.a.c.f.x.l0.a {

  @c.b.i0 public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new AuthOptionsCreator();

  @e.j.a.c.f.x.l0.c_2.c_3(getter = "getDisplayName", id = 2)
  @c.b.j0
  public String displayName;

  /**
   * This field is not serialized. The constructor derives it from photoUrl.
   */
  @c.b.j0 public Uri photoUri;

  @e.j.a.c.f.x.l0.c_2.c_3(getter = "getPhotoUrl", id = 3)
  @c.b.j0
  public String photoUrl;

  @e.j.a.c.f.x.l0.c_2.c_3(getter = "shouldRemoveDisplayName", id = 4)
  public boolean removeDisplayName;

  @e.j.a.c.f.x.l0.c_2.c_3(getter = "shouldRemovePhotoUri", id = 5)
  public boolean removePhotoUri;

  public static class Builder {

    @c.b.j0 public String displayName;

    @c.b.j0 public Uri photoUri;

    public boolean removeDisplayName;

    public boolean removePhotoUri;

    /**
     * A null photoUri becomes a null string, which the constructor turns back into a null Uri.
     */
    @c.b.i0 public UserProfileChangeRequest build() {
      String uriString;
      if (photoUri == null)
        uriString = null;
      else
        uriString = photoUri.toString();
      return new UserProfileChangeRequest(displayName, uriString, removeDisplayName, removePhotoUri);
    }

    @e.j.a.c.f.s.a @c.b.j0 public String getDisplayName() {
      return displayName;
    }

    @e.j.a.c.f.s.a @c.b.j0 public Uri getPhotoUri() {
      return photoUri;
    }

    @c.b.i0 public Builder setDisplayName(@c.b.j0 String name) {
      // Passing null marks the field for removal and leaves any earlier value in place. Both the
      // value and the remove flag can then be sent.
      if (name == null) {
        removeDisplayName = true;
      } else {
        displayName = name;
      }
      return this;
    }

    @c.b.i0 public Builder setPhotoUri(@c.b.j0 Uri uri) {
      if (uri == null) {
        removePhotoUri = true;
      } else {
        photoUri = uri;
      }
      return this;
    }

  }

  @e.j.a.c.f.x.l0.c_2.b_2
  public UserProfileChangeRequest(@e.j.a.c.f.x.l0.c_2.e_2(id = 2) @c.b.j0 String displayName,
                                  @e.j.a.c.f.x.l0.c_2.e_2(id = 3) @c.b.j0 String photoUrl,
                                  @e.j.a.c.f.x.l0.c_2.e_2(id = 4) boolean removeDisplayName,
                                  @e.j.a.c.f.x.l0.c_2.e_2(id = 5) boolean removePhotoUri) {
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.removeDisplayName = removeDisplayName;
    this.removePhotoUri = removePhotoUri;

    // An empty string counts as no photo, so "" and null both yield a null photoUri.
    if (TextUtils.isEmpty(this.photoUrl)) {
      this.photoUri = null;
    } else {
      this.photoUri = Uri.parse(this.photoUrl);
    }

  }

  @Override
  public final void writeToParcel(@c.b.i0 Parcel dest, int flags) {
    // Fields are written between the header and the closing size marker. The ids must match the
    // constructor's field ids.
    int page = e.j.a.c.f.x.l0.b_2.a(dest);
    e.j.a.c.f.x.l0.b_2.Y(dest, 2, getDisplayName(), false);
    e.j.a.c.f.x.l0.b_2.Y(dest, 3, photoUrl, false);
    e.j.a.c.f.x.l0.b_2.g(dest, 4, removeDisplayName);
    e.j.a.c.f.x.l0.b_2.g(dest, 5, removePhotoUri);
    e.j.a.c.f.x.l0.b_2.b(dest, page);
  }

  @c.b.j0 public String getDisplayName() {
    return displayName;
  }

  @c.b.j0 public Uri getPhotoUri() {
    return photoUri;
  }

  public final boolean shouldRemoveDisplayName() {
    return removeDisplayName;
  }

  public final boolean shouldRemovePhotoUri() {
    return removePhotoUri;
  }

  @c.b.j0 public final String getPhotoUrl() {
    return photoUrl;
  }

}
