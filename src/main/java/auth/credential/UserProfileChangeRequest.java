/*
 * Describes a profile update: a new display name and photo URL, plus flags asking to remove either
 * one. The Builder records values and turns a null argument into a removal flag, and build passes
 * the photo Uri on as a string. The constructor parses that string back into photoUri, so the Uri
 * is derived rather than parcelled. The safe parcel carries fields 2 to 5, and id 1 is reserved.
 */
package auth.credential;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UserProfileChangeRequestCreator")
@SafeParcelable.Reserved(1)
public class UserProfileChangeRequest extends AbstractSafeParcelable {

  @NonNull public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();

  @SafeParcelable.Field(getter = "getDisplayName", id = 2)
  @Nullable
  public String displayName;

  /**
   * Not a parcel field. It is rebuilt from photoUrl in the constructor, so it is null whenever
   * photoUrl is null or empty.
   */
  @Nullable public Uri photoUri;

  @SafeParcelable.Field(getter = "getPhotoUrl", id = 3)
  @Nullable
  public String photoUrl;

  @SafeParcelable.Field(getter = "shouldRemoveDisplayName", id = 4)
  public boolean removeDisplayName;

  @SafeParcelable.Field(getter = "shouldRemovePhotoUri", id = 5)
  public boolean removePhotoUri;

  public static class Builder {

    @Nullable public String displayName;

    @Nullable public Uri photoUri;

    public boolean removeDisplayName;

    public boolean removePhotoUri;

    /**
     * A null photoUri becomes a null photoUrl. Otherwise the Uri is turned into a string here and
     * parsed back into a Uri by the constructor.
     */
    @NonNull public UserProfileChangeRequest build() {
      String uriString;
      if (photoUri == null)
        uriString = null;
      else
        uriString = photoUri.toString();
      return new UserProfileChangeRequest(displayName, uriString, removeDisplayName, removePhotoUri);
    }

    @KeepForSdk @Nullable public String getDisplayName() {
      return displayName;
    }

    @KeepForSdk @Nullable public Uri getPhotoUri() {
      return photoUri;
    }

    /**
     * A null name sets removeDisplayName and keeps any earlier name. A later non-null call stores
     * the name but does not clear the flag. For example, setDisplayName(null) followed by
     * setDisplayName("A") builds a request with the name "A" and removeDisplayName true.
     */
    @NonNull public Builder setDisplayName(@Nullable String name) {
      if (name == null) {
        removeDisplayName = true;
      } else {
        displayName = name;
      }
      return this;
    }

    /**
     * The photo follows the same rule: null sets removePhotoUri and keeps any earlier Uri, and a
     * later Uri does not clear the flag.
     */
    @NonNull public Builder setPhotoUri(@Nullable Uri uri) {
      if (uri == null) {
        removePhotoUri = true;
      } else {
        photoUri = uri;
      }
      return this;
    }

  }

  @SafeParcelable.Constructor
  public UserProfileChangeRequest(@SafeParcelable.Param(id = 2) @Nullable String displayName,
                                  @SafeParcelable.Param(id = 3) @Nullable String photoUrl,
                                  @SafeParcelable.Param(id = 4) boolean removeDisplayName,
                                  @SafeParcelable.Param(id = 5) boolean removePhotoUri) {
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.removeDisplayName = removeDisplayName;
    this.removePhotoUri = removePhotoUri;

    // TextUtils.isEmpty treats null and "" alike. A photoUrl of "" therefore gives a null photoUri
    // while photoUrl itself stays "".
    if (TextUtils.isEmpty(this.photoUrl)) {
      this.photoUri = null;
    } else {
      this.photoUri = Uri.parse(this.photoUrl);
    }

  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, getDisplayName(), false);
    SafeParcelWriter.writeString(dest, 3, photoUrl, false);
    SafeParcelWriter.writeBoolean(dest, 4, removeDisplayName);
    SafeParcelWriter.writeBoolean(dest, 5, removePhotoUri);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

  @Nullable public String getDisplayName() {
    return displayName;
  }

  @Nullable public Uri getPhotoUri() {
    return photoUri;
  }

  public final boolean shouldRemoveDisplayName() {
    return removeDisplayName;
  }

  public final boolean shouldRemovePhotoUri() {
    return removePhotoUri;
  }

  @Nullable public final String getPhotoUrl() {
    return photoUrl;
  }

}
