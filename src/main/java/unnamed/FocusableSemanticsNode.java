/*
 * Modifier node that writes focus semantics into a configuration. It is active only while the node
 * is attached and its host view has a focusable descendant, and it passes on the focused view's
 * bounds relative to the host when a focused view exists.
 */
package unnamed;

import android.view.View;

public final class FocusableSemanticsNode extends ModifierNode implements SemanticsApplier {
    @Override
    public final void applySemantics(ChatStateListener configuration) {
        View view = ComposeUtils2.requireView(this);
        configuration.setActive(node.attached && ComposeUtils2.requireView(this).hasFocusable());
        View focused = view.findFocus();
        // With nothing focused, no bounds are applied.
        if(focused != null) {
            configuration.applyStyle(FocusUtils.focusedBoundsRelativeTo(focused, view));
        }
    }
}
