package auth.credential;

import androidx.annotation.Nullable;

/**
 * A user's ID token, as getIdToken gives it.
 */
public class GetTokenResult {
    private final String token;

    /**
     * The token may be null; SendVerificationContinuation rejects a null one with checkNotNull.
     */
    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
