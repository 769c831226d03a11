package auth.credential;

import androidx.annotation.NonNull;

/**
 * Second-factor proof by phone: the credential of a verified code.
 */
public class PhoneMultiFactorAssertion extends MultiFactorAssertion {
    public final PhoneAuthCredential credential;

    public PhoneMultiFactorAssertion(@NonNull PhoneAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    @NonNull
    public String getFactorId() {
        return PhoneAuthProvider.PROVIDER_ID;
    }
}
