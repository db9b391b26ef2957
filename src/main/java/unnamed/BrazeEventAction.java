/*
 * Wraps an in-app message event as a no-argument function: invoking it passes the event to one of
 * two static calls, picked by the kind fixed at construction, and any kind other than 0 takes the
 * second call.
 */
package unnamed;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.jvm.functions.Function0;

public final class BrazeEventAction implements Function0 {
    public final byte kind;
    public final InAppMessageEvent event;

    public BrazeEventAction(InAppMessageEvent inAppMessageEvent, byte kind) {
        this.kind = kind;
        this.event = inAppMessageEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Braze.o1(this.event);
            default:
                return Braze.g0(this.event);
        }
    }
}
