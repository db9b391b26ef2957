/*
 * Adapts a one-argument callback by pairing its argument with the owning ChatMessageResponse. Kind
 * 0 sends a UserMessageClicked with the SelectionChange; any other kind sends an
 * OpenEditMessageMenuClick with the LayoutCoordinates. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingCallback implements Function1 {
    public final byte kind;
    public final Function1 callback;
    public final ChatMessageResponse owner;

    public ForwardingCallback(Function1 callback, ChatMessageResponse owner, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                SelectionChange it = (SelectionChange)p0;
                // getClass makes a null selection throw before the callback runs.
                it.getClass();
                this.callback.invoke(new UserMessageClicked(this.owner, it));
                return Unit.INSTANCE;
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates)p0;
                this.callback.invoke(new OpenEditMessageMenuClick(this.owner, layoutCoordinates));
                return Unit.INSTANCE;
        }
    }
}
