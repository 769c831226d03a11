package auth.verification.callbacks;

import c.b.i0;

import auth.verification.VerificationResult;

/**
 * Callback interface for receiving verification results.
 */
public interface VerificationCallback {

  /**
   * Called with a verification result.
   */
  public void onVerificationFailed(@i0 VerificationResult error);
}
