/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package auth.credential;

public final class EmptyHolder {}
