/*
 * Defines matching provider id and sign-in method strings and builds a TwitterAuthCredential from
 * a token and secret, both checked non-empty by its constructor.
 */
package auth.credential;

import androidx.annotation.NonNull;

public class TwitterAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "twitter.com";
    @NonNull
    public static final String SIGN_IN_METHOD = "twitter.com";

    @NonNull
    public static AuthCredential getCredential(@NonNull String token, @NonNull String secret) {
        return new TwitterAuthCredential(token, secret);
    }
}
