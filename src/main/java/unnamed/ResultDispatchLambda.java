/*
 * Deferred click action that passes a PlayMessageClick for the stored message to the callback.
 * Kind 0 sends false as the flag and every other kind sends true, and both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultDispatchLambda implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final ChatMessage state;

    public ResultDispatchLambda(Function1 function1, ChatMessage message, byte b) {
        this.kind = b;
        this.callback = function1;
        this.state = message;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ChatMessage message = this.state;
        Function1 function1 = this.callback;
        switch (b) {
            case 0:
                function1.invoke(new PlayMessageClick(message, false));
                return Unit.INSTANCE;
            default:
                function1.invoke(new PlayMessageClick(message, true));
                return Unit.INSTANCE;
        }
    }
}
