package auth.credential;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tasks.Task;

/**
 * Parcelable object holding a {@link FirebaseAuth} instance, a list of {@link UserProfile}s and
 * a {@link UserMetadata}.
 */
public abstract class FirebaseUser extends AbstractSafeParcelable {

  /**
   * @return the {@link FirebaseAuth} instance for this object.
   */
  @NonNull
  public abstract FirebaseAuth getFirebaseAuth();

  /**
   * One profile per linked provider; the list is declared non-null.
   */
  @NonNull
  public abstract List<UserProfile> getProviderData();

  /**
   * Declared non-null, so callers need no null check.
   */
  @NonNull
  public abstract UserMetadata getMetadata();

  /**
   * Links a second factor to this user and returns the pending task.
   */
  @NonNull
  public abstract Task<AuthResult> link(@NonNull MultiFactorAssertion assertion);
}
