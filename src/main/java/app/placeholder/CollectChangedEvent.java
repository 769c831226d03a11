package app.placeholder;

/**
 * RxBus event: a template was collected or uncollected, so the collection list loads again.
 */
public class CollectChangedEvent {
}
