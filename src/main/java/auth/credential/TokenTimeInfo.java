package auth.credential;

/**
 * Issue and expiration times of a token, read as longs. The unit is set by the implementer.
 */
public interface TokenTimeInfo extends e.j.a.c.f.x.l0.c_2 {

    public abstract long getIssueTime();

    public abstract long getExpirationTime();

}
