/*
 * Describes one phone verification through abstract getters: the timeout, the activity and
 * callbacks it reports to, the multi-factor request, session and hint, an optional resend token,
 * whether auto-retrieval is on, and the phone number. Subclasses supply every value.
 */
package auth.credential;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Options of a phone verification.
 */
public abstract class PhoneAuthOptions {
    public abstract long getTimeout();

    @Nullable
    public abstract Activity getActivity();

    @NonNull
    public abstract PhoneVerification.VerificationStateCallbacks getCallbacks();

    @Nullable
    public abstract SignInRequest getRequest();

    @Nullable
    public abstract PhoneVerification.ResendToken getForceResendingToken();

    public abstract boolean isAutoRetrievalEnabled();

    @Nullable
    public abstract UserMetadata getMultiFactorSession();

    @Nullable
    public abstract TokenInfo getMultiFactorHint();

    @Nullable
    public abstract String getPhoneNumber();
}
