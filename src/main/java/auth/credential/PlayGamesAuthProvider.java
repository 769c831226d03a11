package auth.credential;

public class PlayGamesAuthProvider {
    @c.b.i0
    public static final String PROVIDER_ID = "playgames.google.com";
    @c.b.i0
    public static final String SIGN_IN_METHOD = "playgames.google.com";

    @c.b.i0
    public static AuthCredential getCredential(@c.b.i0 String serverAuthCode) {
        return new PlayGamesAuthCredential(serverAuthCode);
    }
}
