/*
 * Holds a BrazeUserChangeEvent and, when invoked, passes it to one of three library helpers chosen
 * by the kind byte; kinds 0 and 1 each have their own branch.
 */
package unnamed;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class BrazeUserChangeAction implements Function0 {
    public final BrazeUserChangeEvent event;
    public final byte kind;

    public BrazeUserChangeAction(BrazeUserChangeEvent brazeUserChangeEvent, byte kind) {
        this.kind  = kind;
        this.event = brazeUserChangeEvent;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return BrazeInAppMessageManager.z(this.event);
            }
            case 1: {
                return com.braze.managers.i.a(this.event);
            }
        }

        // Reached for every kind other than 0 and 1.
        return com.braze.managers.i.b(this.event);
    }
}
