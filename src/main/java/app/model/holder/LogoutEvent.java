package app.model.holder;

/**
 * RxBus event: the user signed out, so the lists show the not-logged-in state.
 */
public class LogoutEvent {
}
