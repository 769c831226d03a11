package auth.credential;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs once the app identity check finishes, then starts phone verification either way. A failed
 * check only logs and passes null tokens.
 */
public final class PhoneVerificationCallback implements e.j.a.c.p.e_2<CredentialSupport.AppIdentityResult> {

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
    public final void a(e.j.a.c.p.k_2<CredentialSupport.AppIdentityResult> task) {
        String recaptchaToken, safetyNetToken;
        if (task.v()) {
            safetyNetToken = (task.r()).getSafetyNetToken();
            recaptchaToken = (task.r()).getRecaptchaToken();
        } else {
            // Starts as an empty string so the log text is still built when the task carries no
            // exception.
            Object errorMsg = "";
            if (task.q() != null)
                errorMsg = task.q().getMessage();
            Log.e("FirebaseAuth",
                    new StringBuilder(74 + String.valueOf(errorMsg).length()).append(
                            "Error while validating application identity: ").append(
                            (String) errorMsg).toString());
            Log.e("FirebaseAuth", "Proceeding without any application identifier.");
            safetyNetToken = null;
            recaptchaToken = null;
        }
        // Both tokens are null on failure, and verification goes ahead without an application
        // identifier.
        firebaseAuth.S(phoneNumber, timeout, timeUnit, callbacks, activity, executor, forceResending, recaptchaToken, safetyNetToken);
    }
}
