package auth.credential;

import androidx.annotation.NonNull;

/** User information that also carries a unique user ID. */
public abstract class UserInfo extends BaseUserInfo {

  /**
   * Overridden only to re-declare the inherited provider ID as non-null.
   */
  @Override
  @NonNull
  public String getProviderId() {
    return super.getProviderId();
  }

  /**
   * User's unique ID.
   */
  @NonNull
  public abstract String getUid();
}
