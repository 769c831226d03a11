package auth.credential;

public class TwitterAuthProvider {
    /**
     * Provider id and sign-in method share one value.
     */
    @c.b.i0
    public static final String PROVIDER_ID = "twitter.com";
    @c.b.i0
    public static final String SIGN_IN_METHOD = "twitter.com";

    @c.b.i0
    public static AuthCredential getCredential(@c.b.i0 String token, @c.b.i0 String secret) {
        return new TwitterAuthCredential(token, secret);
    }
}
