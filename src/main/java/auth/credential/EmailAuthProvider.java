package auth.credential;

public class EmailAuthProvider {
    @c.b.i0
    public static final String EMAIL_LINK_METHOD = "emailLink";
    @c.b.i0
    public static final String PASSWORD_METHOD = "password";
    @c.b.i0
    public static final String PROVIDER_ID = "password";

    @c.b.i0
    public static AuthCredential getCredential(@c.b.i0 String email, @c.b.i0 String password) {
        e.j.a.c.f.x.y.g(email);
        e.j.a.c.f.x.y.g(password);
        return new EmailAuthCredential(email, password, null, null, false);
    }

    @c.b.i0
    public static AuthCredential getCredentialWithLink(@c.b.i0 String email, @c.b.i0 String emailLink) {
        // Checked up front so a bad link gives a clear message rather than the constructor's
        // generic one.
        if (EmailAuthCredential.isEmailSignInLink(emailLink)) {
            return new EmailAuthCredential(email, null, emailLink, null, false);
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }
}
