/*
 * Holds every argument of a phone-number verification and starts it once the application identity
 * check finishes. On success the SafetyNet and reCAPTCHA tokens are taken from the result. On
 * failure the error is logged and both tokens are null. Either way verifyPhoneNumber is called
 * exactly once, so a failed identity check does not stop verification.
 */
package auth.credential;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PhoneVerificationCallback implements OnCompleteListener<CredentialSupport.AppIdentityResult> {

    public final FirebaseAuth firebaseAuth;
    public final String phoneNumber;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final PhoneVerification.VerificationStateCallbacks callbacks;
    public final Activity activity;
    public final Executor executor;
    public final boolean forceResending;

    public PhoneVerificationCallback(
            FirebaseAuth firebaseAuth,
            String phoneNumber, long timeout, TimeUnit timeUnit,
            PhoneVerification.VerificationStateCallbacks callbacks,
            Activity activity, Executor executor, boolean forceResending) {
        this.firebaseAuth = firebaseAuth;
        this.phoneNumber = phoneNumber;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.callbacks = callbacks;
        this.activity = activity;
        this.executor = executor;
        this.forceResending = forceResending;
    }

    @Override
    public final void onComplete(Task<CredentialSupport.AppIdentityResult> task) {
        String recaptchaToken, safetyNetToken;
        if (task.isSuccessful()) {
            safetyNetToken = task.getResult().getSafetyNetToken();
            recaptchaToken = task.getResult().getRecaptchaToken();
        } else {
            // If there is no exception the message stays empty. If the exception has no message,
            // errorMsg becomes null, and both String.valueOf and append render it as the text
            // "null".
            String errorMsg = "";
            if (task.getException() != null)
                errorMsg = task.getException().getMessage();
            // 74 is only the builder's initial capacity; longer messages still fit.
            Log.e("FirebaseAuth",
                    new StringBuilder(74 + String.valueOf(errorMsg).length()).append(
                            "Error while validating application identity: ").append(
                            errorMsg).toString());
            Log.e("FirebaseAuth", "Proceeding without any application identifier.");
            safetyNetToken = null;
            recaptchaToken = null;
        }
        // The reCAPTCHA token is passed before the SafetyNet token here, the reverse of the order
        // in which they are read above.
        firebaseAuth.verifyPhoneNumber(phoneNumber, timeout, timeUnit, callbacks, activity, executor, forceResending, recaptchaToken, safetyNetToken);
    }
}
