package auth.credential;

import c.b.i0;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/**
 * Parcelable object holding a {@link FirebaseAuth} instance, a list of {@link UserProfile}s and
 * a {@link UserMetadata}.
 */
public abstract class FirebaseUser extends e.j.a.c.f.x.l0.a {

  /**
   * @return the {@link FirebaseAuth} instance for this object.
   */
  @i0
  public abstract FirebaseAuth getFirebaseAuth();

  /**
   * One profile per linked provider; the list is declared non-null.
   */
  @i0
  public abstract List<UserProfile> getProviderData();

  /**
   * Declared non-null, so callers need no null check.
   */
  @i0
  public abstract UserMetadata getMetadata();

  /**
   * Links a second factor to this user and returns the pending task.
   */
  @i0
  public abstract e.j.a.c.p.k_2<AuthResult> link(@i0 MultiFactorAssertion assertion);
}
