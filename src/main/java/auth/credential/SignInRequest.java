package auth.credential;

/**
 * The multi-factor session a phone verification runs for.
 */
public abstract class SignInRequest {
    public abstract boolean requiresActivity();
}
