package auth.verification.callbacks;

import c.b.i0;

import auth.verification.VerificationResult;

import e.j.a.c.p.k_2;

/**
 * Interface for the class responsible for carrying out verification.
 */
public interface VerificationSession {

  /**
   * Starts verification.
   *
   * @param force whether to force a new result.
   * @return task with the result of the verification.
   */
  @i0 k_2<VerificationResult> startVerification(boolean force);

  /** Adds a callback for receiving verification results. */
  void addCallback(@i0 VerificationCallback callback);

  /** Removes callback previously added by {@link #addCallback(VerificationCallback)} */
  void removeCallback(@i0 VerificationCallback callback);
}
