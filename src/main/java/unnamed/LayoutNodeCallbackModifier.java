/*
 * Modifier node that forwards each dispatched node to a settable callback, which must be set
 * before dispatch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutNodeCallbackModifier extends ModifierNode implements DrawModifierNode {
    public Function1 callback;

    @Override
    public final void dispatchNode(final androidx.compose.ui.node.m node) {
        this.callback.invoke(node);
    }
}
