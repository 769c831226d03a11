/*
 * Abstract base for a second-factor assertion that reports its factor id.
 */
package auth.credential;

import androidx.annotation.NonNull;

public abstract class MultiFactorAssertion {

  @NonNull public abstract String getFactorId();

}
