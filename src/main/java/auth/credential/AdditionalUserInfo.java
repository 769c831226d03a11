package auth.credential;

/**
 * Provider details that come with a sign-in result.
 */
public interface AdditionalUserInfo {
}
