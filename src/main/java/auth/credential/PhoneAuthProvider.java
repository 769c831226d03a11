package auth.credential;

public class PhoneAuthProvider {
    @c.b.i0
    public static final String PROVIDER_ID = "phone";

    @c.b.i0
    public static h0 getCredential(@c.b.i0 e0 phoneAuthCredential) {
        e.j.a.c.f.x.y.k(phoneAuthCredential);
        return new h0(phoneAuthCredential);
    }
}
