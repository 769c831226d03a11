/*
 * Defines the provider id and sign-in method, which hold the same string, and wraps an access
 * token in a FacebookAuthCredential.
 */
package auth.credential;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "facebook.com";
    @NonNull
    public static final String SIGN_IN_METHOD = "facebook.com";

    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        return new FacebookAuthCredential(accessToken);
    }
}
