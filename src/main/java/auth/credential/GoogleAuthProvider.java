/*
 * Exposes the "google.com" ids and builds a GoogleAuthCredential, passing the nullable ID token
 * and access token through in that order.
 */
package auth.credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

  @NonNull public static final String PROVIDER_ID = "google.com";

  @NonNull public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

  @NonNull public static AuthCredential getCredential(
      @Nullable String idToken, @Nullable String accessToken) {
    return new GoogleAuthCredential(idToken, accessToken);
  }

}
