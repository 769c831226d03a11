package auth.credential;

public interface FirebaseConstants {
    /**
     * Provider value "firebase".
     */
    @c.b.i0
    public static final String FIREBASE_PROVIDER = "firebase";
}
