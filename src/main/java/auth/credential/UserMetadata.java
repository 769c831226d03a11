package auth.credential;

/**
 * Metadata type without members of its own; all behaviour comes from the base.
 */
public abstract class UserMetadata extends e.j.a.c.f.x.l0.a {}
