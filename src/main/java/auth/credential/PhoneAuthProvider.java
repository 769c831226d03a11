/*
 * Declares the phone provider id and wraps a PhoneAuthCredential in a PhoneMultiFactorAssertion; a
 * null credential throws before anything is built.
 */
package auth.credential;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public class PhoneAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "phone";

    @NonNull
    public static PhoneMultiFactorAssertion getCredential(@NonNull PhoneAuthCredential phoneAuthCredential) {
        Preconditions.checkNotNull(phoneAuthCredential);
        return new PhoneMultiFactorAssertion(phoneAuthCredential);
    }
}
