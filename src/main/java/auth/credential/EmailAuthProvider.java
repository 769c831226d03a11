/*
 * Builds email credentials and defines the method and provider name strings they report; the
 * password method and provider id hold the same value.
 */
package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public class EmailAuthProvider {
    @NonNull
    public static final String EMAIL_LINK_METHOD = "emailLink";
    @NonNull
    public static final String PASSWORD_METHOD = "password";
    @NonNull
    public static final String PROVIDER_ID = "password";

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        // Both checks throw on null or empty input before any credential is built.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        return new EmailAuthCredential(email, password, null, null, false);
    }

    @NonNull
    public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        // The link must parse as an action-code URL with operation 4; any other link throws
        // instead of producing a credential.
        if (EmailAuthCredential.isEmailSignInLink(emailLink)) {
            return new EmailAuthCredential(email, null, emailLink, null, false);
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }
}
