/*
 * Wraps an event class, a subscriber and a flag so that a Braze subscription call can run later as
 * a no-argument Kotlin function, with the mode byte choosing which of two Braze static methods
 * receives them.
 */
package unnamed;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class BrazeSubscriberCallable implements Function0 {
    public final IEventSubscriber subscriber;
    public final boolean enabled;
    public final byte mode;
    public final Class eventClass;

    public BrazeSubscriberCallable(Class eventClass, IEventSubscriber subscriber, boolean enabled, byte mode) {
        this.mode = mode;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Mode 0 selects the first method, and every other mode value falls through to the second.
        switch (this.mode) {
            case (byte) 0:
                return Braze.l0(this.eventClass, this.subscriber, this.enabled);
            default:
                return Braze.a(this.eventClass, this.subscriber, this.enabled);
        }
    }
}
