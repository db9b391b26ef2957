/*
 * Forwards each event bus callback to one static handler on the in-app message manager, picked by
 * the kind byte fixed at construction. Kind 0 expects a null event and hands any non-null event to
 * CoroutineErrors.fail. Kind 1 casts the event to a user change event, and every other kind casts
 * it to an in-app message event.
 */
package unnamed;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class InAppMessageEventListener implements IEventSubscriber {

    // selects which manager callback handles the event
    public final byte kind;

    public final BrazeInAppMessageManager manager;

    public InAppMessageEventListener(BrazeInAppMessageManager brazeInAppMessageManager, byte b) {
        this.kind = b;
        this.manager = brazeInAppMessageManager;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.kind) {
            case 0:
                if (event == null) {
                    BrazeInAppMessageManager.c0(this.manager);
                    return;
                } else {
                    CoroutineErrors.fail();
                    return;
                }
            case 1:
                // An event of another type throws ClassCastException on this cast, so each
                // listener must be subscribed only to the event type its kind expects.
                BrazeInAppMessageManager.V(this.manager, (BrazeUserChangeEvent) event);
                return;
            default:
                BrazeInAppMessageManager.U(this.manager, (InAppMessageEvent) event);
                return;
        }
    }
}
