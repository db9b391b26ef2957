/*
 * Receives messages and hands each one, with the stored dispatcher, to the static f.a. The kind
 * byte sets the cast: 0 casts to a0 and any other value casts to b0.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

/**
 * Passes received events to the dispatcher; {@code kind} selects the expected event type.
 */
public final class EventForwarder implements IEventSubscriber {
    public final byte kind;
    public final com.braze.dispatch.f dispatcher;

    public EventForwarder(com.braze.dispatch.f dispatcher, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trigger(Object message) {
        // If a message does not match the type for this kind, the cast throws ClassCastException
        // before the dispatcher sees the message.
        switch (kind) {
            case 0:
                com.braze.dispatch.f.a(dispatcher, (com.braze.events.internal.a0) message);
                return;
            default:
                com.braze.dispatch.f.a(dispatcher, (com.braze.events.internal.b0) message);
                return;
        }
    }
}
