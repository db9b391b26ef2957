/*
 * Adapts a selection registrar to SelectionOffsetSource. Every getOffset call passes isStartHandle
 * to registrar.k and returns its long result, with nothing cached between calls.
 */
package unnamed;

public final class SelectionHandleOffset implements SelectionOffsetSource {
   public final androidx.compose.foundation.text.selection.f registrar;
   public final boolean isStartHandle;

   public SelectionHandleOffset(androidx.compose.foundation.text.selection.f registrar, boolean isStartHandle) {
      this.registrar = registrar;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final long getOffset() {
      return this.registrar.k(this.isStartHandle);
   }
}
