/*
 * Layout params that add row and column start indices and per-child flags for first or last in
 * row, full span and hidden. Every constructor simply forwards to BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContainerLayoutParams extends BaseLayoutParams {
   public int columnStart;
   public boolean isFirstInRow;
   public boolean isFullSpan;
   public boolean isHidden;
   public boolean isLastInRow;
   public int rowStart;

   public ContainerLayoutParams(int width, int height) {
      super(width, height);
   }

   public ContainerLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ContainerLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
