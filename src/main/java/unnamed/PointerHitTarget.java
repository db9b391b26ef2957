/*
 * Defines how a hit test walks layout nodes: it decides which modifier nodes qualify, tests
 * children and reports hits into a HitTestResult. By default every modifier node is handled.
 */
package unnamed;

public interface PointerHitTarget {
    default boolean shouldHandle(ModifierNode modifierNode) {
        return true;
    }

    void hitTestChild(androidx.compose.ui.node.h layoutNode, long j, HitTestResult hitTestResult, int i, boolean z);

    boolean containsHit(HitTestResult hitTestResult, androidx.compose.ui.node.h layoutNode);

    int getPriority();

    boolean isHitTargetFor(androidx.compose.ui.node.h layoutNode);

    boolean accepts(ModifierNode modifierNode);
}
