/*
 * Renderer operation with no int or object arguments whose process calls CommonUtils.consumeUntil
 * with 0, then finishes the writer; DEFAULT is a shared instance with flags 3.
 */
package unnamed;

public final class EmptyLayoutModifier extends BaseRenderer {
   public static final EmptyLayoutModifier DEFAULT = new EmptyLayoutModifier(0, 0, 3);

   public EmptyLayoutModifier(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public final void process(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberTracker tracker, ListDataSource source) {
      CommonUtils.consumeUntil(writer, applier, 0);
      writer.finish();
   }
}
