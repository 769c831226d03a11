/*
 * Defines matching provider id and sign-in method strings and wraps a server auth code in a
 * PlayGamesAuthCredential, whose constructor rejects empty codes.
 */
package auth.credential;

import androidx.annotation.NonNull;

public class PlayGamesAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "playgames.google.com";
    @NonNull
    public static final String SIGN_IN_METHOD = "playgames.google.com";

    @NonNull
    public static AuthCredential getCredential(@NonNull String serverAuthCode) {
        return new PlayGamesAuthCredential(serverAuthCode);
    }
}
