/*
 * Copies the part of a measured Android path between two distances along it into a destination
 * path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
   public final PathMeasure pathMeasure;

   public PathMeasureWrapper(PathMeasure pathMeasure) {
      this.pathMeasure = pathMeasure;
   }

   public final void extractSegment(float start, float stop, AndroidPath destination) {
      // The true flag makes the copied segment begin with a moveTo.
      this.pathMeasure.getSegment(start, stop, destination.internalPath, true);
   }
}
