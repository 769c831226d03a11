package auth.credential;

import androidx.annotation.NonNull;

/** User information that also carries a {@link UserProfile}. */
public abstract class ProfiledUserInfo extends BaseUserInfo {

  /** Returns the profile. */
  @NonNull
  public abstract UserProfile getUserProfile();
}
