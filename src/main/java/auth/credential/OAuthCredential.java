package auth.credential;

import androidx.annotation.Nullable;

/** Credential that may carry an ID token, an access token and a secret. */
public abstract class OAuthCredential extends AuthCredential {

  /** Returns the ID token if available, null otherwise. */
  @Nullable
  public abstract String getIdToken();

  /** Returns the access token if available, null otherwise. */
  @Nullable
  public abstract String getAccessToken();

  /** Returns the secret if available, null otherwise. */
  @Nullable
  public abstract String getSecret();
}
