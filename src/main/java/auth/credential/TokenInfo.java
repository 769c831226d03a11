package auth.credential;

/**
 * A phone second factor: its uid, display name, enrolment time and phone number.
 */
public class TokenInfo extends UserProfile {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    /**
     * Values are stored as given, with no checks, so the strings may be null.
     */
    public TokenInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
    }
}
