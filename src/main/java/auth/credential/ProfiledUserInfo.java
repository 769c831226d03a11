package auth.credential;

import c.b.i0;

/** User information that also carries a {@link UserProfile}. */
public abstract class ProfiledUserInfo extends BaseUserInfo {

  /** Returns the profile. */
  @i0
  public abstract UserProfile getUserProfile();
}
