package auth.verification.callbacks;

import androidx.annotation.NonNull;

import auth.verification.VerificationResult;

/**
 * Callback interface for receiving verification results.
 */
public interface VerificationCallback {

  /**
   * Called with a verification result.
   */
  public void onVerificationFailed(@NonNull VerificationResult error);
}
