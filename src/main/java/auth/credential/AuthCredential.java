package auth.credential;

/**
 * Base for provider credentials; each subclass names its provider and sign-in method.
 */
public abstract class AuthCredential extends e.j.a.c.f.x.l0.a {
    @c.b.i0
    public abstract AuthCredential copyAsBase();

    @c.b.i0
    public abstract String getSignInMethod();

    @c.b.i0
    public abstract String getSignInProvider();
}
