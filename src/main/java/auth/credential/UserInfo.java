package auth.credential;

import c.b.i0;

/** User information that also carries a unique user ID. */
public abstract class UserInfo extends BaseUserInfo {

  /**
   * Overridden only to re-declare the inherited provider ID as non-null.
   */
  @Override
  @i0
  public String getProviderId() {
    return super.getProviderId();
  }

  /**
   * User's unique ID.
   */
  @i0
  public abstract String getUid();
}
