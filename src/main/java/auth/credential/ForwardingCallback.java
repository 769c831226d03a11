/*
 * Wraps another VerificationStateCallbacks and passes completion and failure to it unchanged. A
 * code-sent event is not reported as such. Instead it builds a credential from the verification id
 * and the SMS code that firebaseAuth reports as auto-retrieved, and delivers that credential as a
 * completion. Timeout events are dropped.
 */
package auth.credential;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;

public final class ForwardingCallback extends PhoneVerification.VerificationStateCallbacks {

    public final FirebaseAuth firebaseAuth;
    public final PhoneVerification.VerificationStateCallbacks callbacks;

    public ForwardingCallback(FirebaseAuth firebaseAuth, PhoneVerification.VerificationStateCallbacks callbacks) {
        this.firebaseAuth = firebaseAuth;
        this.callbacks = callbacks;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        callbacks.onVerificationCompleted(credential);
    }

    @Override
    public final void onVerificationFailed(FirebaseException cause) {
        callbacks.onVerificationFailed(cause);
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneVerification.ResendToken token) {
        // Preconditions.checkNotNull throws NullPointerException if firebaseAuth has no
        // auto-retrieved code at this point. The resend token is not used.
        callbacks.onVerificationCompleted(PhoneVerification.createCredential(verificationId,
                Preconditions.checkNotNull(firebaseAuth.getAutoRetrievedSmsCode())));
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String verificationId) {
    }
}
