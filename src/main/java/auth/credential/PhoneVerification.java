package auth.credential;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

/**
 * Phone verification: the callbacks of a verification and the credential of a received code.
 */
public class PhoneVerification {

    public abstract static class VerificationStateCallbacks {
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException cause);

        /**
         * The verificationId given here is what createCredential takes, together with the code the
         * user enters.
         */
        public abstract void onCodeSent(@NonNull String verificationId, @NonNull ResendToken token);

        public abstract void onCodeAutoRetrievalTimeOut(@NonNull String verificationId);
    }

    /**
     * Given with a sent code; passing it back asks for the code again.
     */
    public static class ResendToken {
    }

    @NonNull
    public static PhoneAuthCredential createCredential(@NonNull String verificationId, @NonNull String smsCode) {
        // The verification id is passed as the credential's session info.
        return PhoneAuthCredential.createFromSessionInfo(verificationId, smsCode);
    }
}
