/*
 * Abstract result of a verification attempt that carries a required error message and an optional
 * FirebaseException.
 */
package auth.verification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

/**
 * Result object for verification attempts.
 */
public abstract class VerificationResult {

  @NonNull
  public abstract String getErrorMessage();

  @Nullable
  public abstract FirebaseException getException();
}
