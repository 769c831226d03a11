/*
 * Abstract multi-factor API for a user. getSession and the enroll and unenroll calls return Tasks,
 * while getEnrolledFactors returns its list directly. A factor can be unenrolled either by its
 * UserProfile or by its uid string.
 */
package auth.credential;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;

public abstract class MultiFactorManager {

  @NonNull public abstract Task<UserMetadata> getSession();

  @NonNull public abstract List<UserProfile> getEnrolledFactors();

  @NonNull public abstract Task<Void> enrollSecondFactor(
      @NonNull MultiFactorAssertion assertion, @Nullable String displayName);

  @NonNull public abstract Task<Void> unenrollFactor(@NonNull UserProfile factorInfo);

  @NonNull public abstract Task<Void> unenrollFactorById(@NonNull String factorUid);

}
