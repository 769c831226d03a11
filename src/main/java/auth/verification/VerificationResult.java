package auth.verification;

import c.b.i0;
import c.b.j0;

import com.google.firebase.FirebaseException;

/**
 * Result object for verification attempts.
 */
public abstract class VerificationResult {

  /**
   * Error text for the failed attempt; declared non-null.
   */
  @i0
  public abstract String getErrorMessage();

  /**
   * Underlying exception, which may be null.
   */
  @j0
  public abstract FirebaseException getException();
}
