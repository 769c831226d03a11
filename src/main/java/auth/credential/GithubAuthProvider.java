package auth.credential;

/**
 * Entry point for GitHub credentials. The provider id and the sign-in method share the same value.
 */
public class GithubAuthProvider {

  @c.b.i0 public static final String PROVIDER_ID = "github.com";

  @c.b.i0 public static final String GITHUB_SIGN_IN_METHOD = "github.com";

  @c.b.i0 public static AuthCredential getCredential(
      @c.b.i0 String token) {
    // A null or empty token throws inside the credential constructor.
    return new GithubAuthCredential(token);
  }

}
