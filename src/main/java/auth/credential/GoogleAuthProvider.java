package auth.credential;

/**
 * Entry point for Google credentials. Either token may be null.
 */
public class GoogleAuthProvider {

  @c.b.i0 public static final String PROVIDER_ID = "google.com";

  @c.b.i0 public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

  @c.b.i0 public static AuthCredential getCredential(
      @c.b.j0 String idToken, @c.b.j0 String accessToken) {
    return new GoogleAuthCredential(idToken, accessToken);
  }

}
