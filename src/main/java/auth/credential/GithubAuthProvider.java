/*
 * Exposes the "github.com" provider and sign-in-method ids and builds a GithubAuthCredential from
 * a token; an empty token throws.
 */
package auth.credential;

import androidx.annotation.NonNull;

public class GithubAuthProvider {

  @NonNull public static final String PROVIDER_ID = "github.com";

  @NonNull public static final String GITHUB_SIGN_IN_METHOD = "github.com";

  @NonNull public static AuthCredential getCredential(
      @NonNull String token) {
    return new GithubAuthCredential(token);
  }

}
