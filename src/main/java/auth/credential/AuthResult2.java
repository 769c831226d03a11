package auth.credential;

import androidx.annotation.Nullable;

/**
 * A user's ID token, as getIdToken gives it.
 */
public class AuthResult2 {
    private final String token;

    public AuthResult2(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
