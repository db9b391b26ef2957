/*
 * Defers a static UriAction call on the captured action until invoke and returns its result: kind
 * 0 calls k, kind 1 calls e, and any other kind calls c.
 */
package unnamed;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriActionLambda implements Function0 {
    public final byte kind;
    public final UriAction action;

    @Override
    public final Object invoke() {
        byte b = this.kind;
        UriAction action = this.action;
        switch (b) {
            case 0:
                return UriAction.k(action);
            case 1:
                return UriAction.e(action);
            default:
                return UriAction.c(action);
        }
    }

    public UriActionLambda(UriAction uriAction, byte b) {
        this.kind = b;
        this.action = uriAction;
    }
}
