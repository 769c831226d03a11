package auth.credential;

/**
 * Every getter may return null.
 */
public interface AuthResult extends e.j.a.c.f.x.l0.c_2 {
    @c.b.j0
    g_2 getAdditionalUserInfo();

    @c.b.j0
    AuthCredential getCredential();

    @c.b.j0
    q getUser();
}
