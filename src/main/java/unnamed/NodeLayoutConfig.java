/*
 * Immutable triple holding an h node reference plus the isPrimary and isSecondary flags, fixed at
 * construction.
 */
package unnamed;

public final class NodeLayoutConfig {
   public final androidx.compose.ui.node.h node;
   public final boolean isPrimary;
   public final boolean isSecondary;

   public NodeLayoutConfig(androidx.compose.ui.node.h node, boolean isPrimary, boolean isSecondary) {
      this.node = node;
      this.isPrimary = isPrimary;
      this.isSecondary = isSecondary;
   }
}
