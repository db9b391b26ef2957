/*
 * Keeps a list of open interaction events and, after each emitted event, publishes to state
 * whether any remain open. Id 0 pairs InteractionStarted with InteractionStopped; every other id
 * pairs GestureStarted with GestureEnded or GestureCancelled.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

public final class ListSizeTracker implements ValueCollector {
    public final byte id;
    public final ArrayList subscriptions;
    public final ObservableState state;

    public ListSizeTracker(ArrayList subscriptions, ObservableState state, byte id) {
        this.id = id;
        this.subscriptions = subscriptions;
        this.state = state;
    }

    @Override
    public Object emit(Object obj, ResumableCallback resumableCallback) {
        switch (this.id) {
            case 0:
                InteractionEvent event = (InteractionEvent) obj;
                if (event instanceof InteractionStarted) {
                    this.subscriptions.add(event);
                } else if (event instanceof InteractionStopped) {
                    // A stop event removes the start event it carries; if that start is not in the
                    // list, the list is unchanged.
                    this.subscriptions.remove(((InteractionStopped) event).started);
                }
                // True while the list is non-empty: start A, start B, stop A leaves [B] and true;
                // stop B then gives false.
                this.state.setValue(Boolean.valueOf(this.subscriptions.isEmpty() ^ true));
                return Unit.INSTANCE;
            default:
                InteractionEvent event2 = (InteractionEvent) obj;
                if (event2 instanceof GestureStarted) {
                    this.subscriptions.add(event2);
                } else if (event2 instanceof GestureEnded) {
                    this.subscriptions.remove(((GestureEnded) event2).started);
                } else if (event2 instanceof GestureCancelled) {
                    this.subscriptions.remove(((GestureCancelled) event2).started);
                }
                this.state.setValue(Boolean.valueOf(this.subscriptions.isEmpty() ^ true));
                return Unit.INSTANCE;
        }
    }
}
