package auth.credential;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import e.j.a.c.i.g.fl;

/**
 * Runs after the app identity check and always sends the verification, with null tokens if the
 * check failed.
 */
public final class SignInCallback implements e.j.a.c.p.e_2<CredentialSupport.AppIdentityResult> {

    public final FirebaseAuth firebaseAuth;
    public final PhoneAuthOptions callbackData;

    public SignInCallback(FirebaseAuth firebaseAuth, PhoneAuthOptions callbackData) {
        this.firebaseAuth = firebaseAuth;
        this.callbackData = callbackData;
    }

    @Override
    public final void a(e.j.a.c.p.k_2<CredentialSupport.AppIdentityResult> task) {
        String recaptchaToken = null, safetyNetToken = null;
        if (task.v()) {
            safetyNetToken = (task.r()).getSafetyNetToken();
            recaptchaToken = (task.r()).getRecaptchaToken();
        } else {
            String errorMsg = "Error while validating application identity: ";
            if (task.q() != null) {
                String message = task.q().getMessage();
                // The 74 only sizes the builder. The logged text is the prefix followed by the
                // exception message.
                errorMsg = new StringBuilder(74 + String.valueOf(message).length()).append(
                        "Error while validating application identity: ").append(
                        message).toString();
            }
            Log.e("FirebaseAuth", errorMsg);
            Log.e("FirebaseAuth", "Proceeding without any application identifier.");
        }
        long timeout = callbackData.getTimeout();
        PhoneVerification.VerificationStateCallbacks callbacks = FirebaseAuth.o0(firebaseAuth, callbackData.getActivity(), callbackData.getExecutor());
        // Throws if the options carry no request, since the branch below depends on it.
        SignInRequest signInRequest = e.j.a.c.f.x.y.k(callbackData.getRequest());
        // One path needs an Activity and the other needs a phone number. Each checks for null only
        // on the value its branch uses.
        if (signInRequest.requiresActivity()) {
            FirebaseAuth.p0(firebaseAuth).l(signInRequest, e.j.a.c.f.x.y.k(callbackData.getActivity()),
                    FirebaseAuth.t0(firebaseAuth),
                    timeout, callbackData.getForceResendingToken() != null,
                    callbackData.isAutoRetrievalEnabled(), safetyNetToken, recaptchaToken, fl.b(),
                    callbacks, callbackData.getMultiFactorSession(), callbackData.getMultiFactorHint());
        } else {
            FirebaseAuth.p0(firebaseAuth).m(signInRequest, e.j.a.c.f.x.y.k(callbackData.getPhoneNumber()),
                    FirebaseAuth.t0(firebaseAuth),
                    timeout, callbackData.getForceResendingToken() != null,
                    callbackData.isAutoRetrievalEnabled(), safetyNetToken, recaptchaToken, fl.b(),
                    callbacks, callbackData.getMultiFactorSession(), callbackData.getMultiFactorHint());
        }
    }
}
