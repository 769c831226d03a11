package auth.credential;

/**
 * Phone verification hooks; both codes passed to onCodeSent may be null.
 */
public abstract class PhoneVerificationCallbacks {
    public abstract void onAutoVerified(boolean flag);

    public abstract void onCodeSent(@c.b.j0 String first, @c.b.j0 String second);

    public abstract void onTimeout(boolean flag);
}
