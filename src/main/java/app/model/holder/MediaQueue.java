package app.model.holder;

/**
 * RxBus event: the user's works or collections changed (a sign-in, a new work queued), so the lists
 * load again.
 */
public class MediaQueue {
}
