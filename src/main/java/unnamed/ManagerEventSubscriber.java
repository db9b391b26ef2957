/*
 * Routes Braze event-subscriber callbacks to the overloaded static a(manager, event) methods,
 * choosing the overload by mode: modes 0-2 and any other mode cast the event to different internal
 * event types, and mode 3 casts it to BrazeUserChangeEvent.
 */
package unnamed;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class ManagerEventSubscriber implements IEventSubscriber {
    public final byte mode;
    public final com.braze.managers.i manager;

    public ManagerEventSubscriber(com.braze.managers.i manager, byte b) {
        this.mode = b;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        byte mode = this.mode;
        com.braze.managers.i manager = this.manager;
        // If the event type does not match the mode, the cast throws ClassCastException before the
        // manager is called.
        switch (mode) {
            case 0:
                com.braze.managers.i.a(manager, (com.braze.events.internal.q) obj);
                break;
            case 1:
                com.braze.managers.i.a(manager, (com.braze.events.internal.c) obj);
                break;
            case 2:
                com.braze.managers.i.a(manager, (com.braze.events.internal.b) obj);
                break;
            case 3:
                com.braze.managers.i.a(manager, (BrazeUserChangeEvent) obj);
                break;
            default:
                com.braze.managers.i.a(manager, (com.braze.events.internal.d) obj);
                break;
        }
    }
}
