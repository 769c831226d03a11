/*
 * Runs after the application identity check and then starts phone verification with the options
 * held in callbackData. If the check failed, the error is logged and both tokens stay null. The
 * option callbacks are wrapped with autoRetrievingCallbacks, and the request decides whether
 * verification goes through the activity or the phone number. A missing request, or a missing
 * activity or phone number on the chosen path, throws NullPointerException.
 */
package auth.credential;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInCallback implements OnCompleteListener<CredentialSupport.AppIdentityResult> {

    public final FirebaseAuth firebaseAuth;
    public final PhoneAuthOptions callbackData;

    public SignInCallback(FirebaseAuth firebaseAuth, PhoneAuthOptions callbackData) {
        this.firebaseAuth = firebaseAuth;
        this.callbackData = callbackData;
    }

    @Override
    public final void onComplete(Task<CredentialSupport.AppIdentityResult> task) {
        String recaptchaToken = null, safetyNetToken = null;
        if (task.isSuccessful()) {
            safetyNetToken = task.getResult().getSafetyNetToken();
            recaptchaToken = task.getResult().getRecaptchaToken();
        } else {
            // Without an exception the log line is just this prefix. With an exception whose
            // message is null, the text "null" is appended.
            String errorMsg = "Error while validating application identity: ";
            if (task.getException() != null) {
                String message = task.getException().getMessage();
                errorMsg = new StringBuilder(74 + String.valueOf(message).length()).append(
                        "Error while validating application identity: ").append(
                        message).toString();
            }
            Log.e("FirebaseAuth", errorMsg);
            Log.e("FirebaseAuth", "Proceeding without any application identifier.");
        }
        long timeout = callbackData.getTimeout();
        // Wrapped before the branch so both verification paths report through the same callbacks
        // object.
        PhoneVerification.VerificationStateCallbacks callbacks = firebaseAuth.autoRetrievingCallbacks(callbackData.getCallbacks());
        SignInRequest signInRequest = Preconditions.checkNotNull(callbackData.getRequest());
        if (signInRequest.requiresActivity()) {
            // Force-resend is true whenever the options hold a resend token. Here the SafetyNet
            // token comes before the reCAPTCHA token, unlike in PhoneVerificationCallback.
            firebaseAuth.verifyPhoneNumber(signInRequest, Preconditions.checkNotNull(callbackData.getActivity()),
                    firebaseAuth.getLanguageCode(),
                    timeout, callbackData.getForceResendingToken() != null,
                    callbackData.isAutoRetrievalEnabled(), safetyNetToken, recaptchaToken,
                    callbacks, callbackData.getMultiFactorSession(), callbackData.getMultiFactorHint());
        } else {
            // The same call as the activity path, but with the phone number in place of the
            // activity.
            firebaseAuth.verifyPhoneNumber(signInRequest, Preconditions.checkNotNull(callbackData.getPhoneNumber()),
                    firebaseAuth.getLanguageCode(),
                    timeout, callbackData.getForceResendingToken() != null,
                    callbackData.isAutoRetrievalEnabled(), safetyNetToken, recaptchaToken,
                    callbacks, callbackData.getMultiFactorSession(), callbackData.getMultiFactorHint());
        }
    }
}
