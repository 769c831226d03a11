/*
 * Base user info that holds a public, mutable provider ID, which getProviderId returns directly.
 */
package auth.credential;

import androidx.annotation.NonNull;

public abstract class BaseUserInfo {
  @NonNull public String providerId;

  @NonNull
  public String getProviderId() {
    return providerId;
  }
}
