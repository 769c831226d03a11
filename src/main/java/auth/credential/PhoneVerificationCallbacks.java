/*
 * Abstract hooks for phone verification outcomes: automatic verification, a code being sent, and a
 * timeout.
 */
package auth.credential;

import androidx.annotation.Nullable;

public abstract class PhoneVerificationCallbacks {
    public abstract void onAutoVerified(boolean flag);

    public abstract void onCodeSent(@Nullable String first, @Nullable String second);

    public abstract void onTimeout(boolean flag);
}
