package auth.credential;

/**
 * Base for a second-factor proof, identified only by its factor id.
 */
public abstract class MultiFactorAssertion {

  @c.b.i0 public abstract String getFactorId();

}
