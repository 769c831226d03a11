package auth.credential;

public class FacebookAuthProvider {
    /**
     * Provider id and sign-in method share one value.
     */
    @c.b.i0
    public static final String PROVIDER_ID = "facebook.com";
    @c.b.i0
    public static final String SIGN_IN_METHOD = "facebook.com";

    @c.b.i0
    public static AuthCredential getCredential(@c.b.i0 String accessToken) {
        return new FacebookAuthCredential(accessToken);
    }
}
