package app.model.holder;

/**
 * RxBus event: the user signed in, so the works and collection lists load again.
 */
public class LoginEvent {
}
