/*
 * Layout operation whose apply ignores everything but the paint state, which it resets;
 * DEFAULT_INSTANCE is a shared one with start 0, end 0 and type 3.
 */
package unnamed;

public final class DefaultSpacerLayout extends LayoutOperation {

   public DefaultSpacerLayout(int start, int end, int type) {
      super(start, end, type);
   }

   @Override
   public final void apply(DrawContext context, CanvasTarget canvas, PaintState paint, LayoutState layout, BlockState block) {
      paint.reset();
   }
   public static final DefaultSpacerLayout DEFAULT_INSTANCE = new DefaultSpacerLayout(0, 0, 3);
}
