package auth.credential;

import c.b.i0;

/**
 * Holds a provider ID that subclasses may re-annotate.
 */
public abstract class BaseUserInfo {
  /**
   * Public and mutable, despite the non-null annotation.
   */
  @i0 public String providerId;

  @i0
  public String getProviderId() {
    return providerId;
  }
}
