package auth.credential;

/**
 * A second factor enrolled for a user.
 */
public abstract class UserProfile {
}
