package app.placeholder;

/**
 * Has no members.
 */
public class EmptyStub {
}
