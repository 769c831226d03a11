/*
 * Plain holder for an OAuth provider's sign-in data and the VerifyAssertionRequest it uses. Every
 * field is public, final and set once.
 */
package auth.credential;

import com.google.firebase.auth.internal.VerifyAssertionRequest;

/**
 * Credential of a generic OAuth provider, with the request it signs in with.
 */
public class DefaultOAuthCredential {
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final VerifyAssertionRequest request;
    public final String pendingToken;
    public final String secret;
    public final String rawNonce;

    /**
     * Stores each argument unchecked, so any of them may be null; the request is kept by
     * reference, not copied.
     */
    public DefaultOAuthCredential(String providerId, String idToken, String accessToken, VerifyAssertionRequest request,
                                  String pendingToken, String secret, String rawNonce) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.request = request;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }
}
