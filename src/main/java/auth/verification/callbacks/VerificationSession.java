package auth.verification.callbacks;

import androidx.annotation.NonNull;

import auth.verification.VerificationResult;

import com.google.android.gms.tasks.Task;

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
  @NonNull Task<VerificationResult> startVerification(boolean force);

  /** Adds a callback for receiving verification results. */
  void addCallback(@NonNull VerificationCallback callback);

  /** Removes callback previously added by {@link #addCallback(VerificationCallback)} */
  void removeCallback(@NonNull VerificationCallback callback);
}
