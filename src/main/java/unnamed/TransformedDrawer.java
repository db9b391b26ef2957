/*
 * Base for drawers that render a DrawableLayer at a frame number onto a Canvas under a given
 * Matrix, with a per-instance matrix for subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class TransformedDrawer {
  /**
   * Static, so a single Matrix is shared by every instance and thread that uses it.
   */
  public static final Matrix scratchMatrix = new Matrix();

  public final Matrix matrix = new Matrix();

  public abstract void draw(
      Matrix matrix, DrawableLayer drawableLayer, int frameNumber, Canvas canvas);
}
