package auth.credential;

import java.util.List;

/**
 * Second-factor management for a user. Enrolment and removal each return a task.
 */
public abstract class MultiFactorManager {

  @c.b.i0 public abstract e.j.a.c.p.k_2<UserMetadata> getSession();

  @c.b.i0 public abstract List<UserProfile> getEnrolledFactors();

  @c.b.i0 public abstract e.j.a.c.p.k_2<Void> enrollSecondFactor(
      @c.b.i0 MultiFactorAssertion assertion, @c.b.j0 String displayName);

  @c.b.i0 public abstract e.j.a.c.p.k_2<Void> unenrollFactor(@c.b.i0 UserProfile factorInfo);

  @c.b.i0 public abstract e.j.a.c.p.k_2<Void> unenrollFactorById(@c.b.i0 String factorUid);

}
