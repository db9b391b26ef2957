/*
 * Shrinks a bottom container view as progress is reported and builds the animation that restores
 * it. updateBackProgress runs progress through the inherited interpolator, turns it into X and Y
 * scales below 1 pinned to the view's bottom edge, and counter-scales each direct child
 * vertically. createResetScaleAnimator returns an AnimatorSet that brings the view's X and Y scale
 * and each child's Y scale back to 1. Both maximum distances are read once in the constructor and
 * used by every update.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.rentavo.app.R;

public final class BottomContainerBackAnimator extends BackAnimationHelper {
   public final float maxScaleXDistance;
   public final float maxScaleYDistance;

   public BottomContainerBackAnimator(View view) {
      super(view);
      Resources resources = view.getResources();
      // Distances in pixels; updateBackProgress divides them by the current width and height to
      // get the largest shrink fraction.
      this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
      this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
   }

   /**
    * Undoes updateBackProgress; children get only a Y animator because updateBackProgress changes
    * only their Y scale.
    */
   public final AnimatorSet createResetScaleAnimator() {
      AnimatorSet set = new AnimatorSet();
      View view = this.view;
      Property property = View.SCALE_X;
      float[] values = new float[]{1.0F};
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, property, values);
      property = View.SCALE_Y;
      values = new float[]{1.0F};
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, property, values);
      set.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;

         for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            ObjectAnimator childAnimator = ObjectAnimator.ofFloat(child, View.SCALE_Y, new float[]{1.0F});
            // Each call adds one child animator to the same set, so it runs alongside the parent's
            // two scale animators.
            set.playTogether(new Animator[]{childAnimator});
         }
      }

      set.setInterpolator(new IndexedInterpolator((byte) 1));
      return set;
   }

   public final void updateBackProgress(float progress) {
      float interpolated = this.interpolator.getInterpolation(progress);
      View view = this.view;
      float width = (float) view.getWidth();
      float height = (float) view.getHeight();
      // A view that is not laid out yet has zero size; returning here avoids dividing by zero and
      // leaves the scales as they were.
      if (width <= 0.0F || height <= 0.0F) {
         return;
      }

      // Converts a pixel distance into a fraction of the size, e.g. 40 px over a 400 px width
      // gives 0.1, and a shrink of 0.1 means scale 0.9.
      float maxShrinkX = this.maxScaleXDistance / width;
      float maxShrinkY = this.maxScaleYDistance / height;
      float shrinkX = LerpUtils.lerp(0.0F, maxShrinkX, interpolated);
      float shrinkY = LerpUtils.lerp(0.0F, maxShrinkY, interpolated);
      float scaleX = 1.0F - shrinkX;
      float scaleY = 1.0F - shrinkY;
      // If either scale comes out NaN, nothing is applied and the view keeps its last valid
      // scales.
      if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
         view.setScaleX(scaleX);
         // The pivot sits on the bottom edge, so the view shrinks toward its bottom instead of its
         // centre.
         view.setPivotY(height);
         view.setScaleY(scaleY);
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
               View child = group.getChildAt(i);
               // Puts each child's pivot at the parent's top edge, expressed in the child's own
               // coordinates.
               child.setPivotY((float) (-child.getTop()));
               // Counter-scale children so their vertical scale matches the horizontal one
               float childScaleY;
               // Example: scaleX 0.95 and scaleY 0.99 give 0.9596, and 0.99 × 0.9596 ≈ 0.95, so
               // the child ends up scaled equally both ways; a zero parent scale falls back to 1
               // so nothing is divided by zero.
               if (scaleY != 0.0F) {
                  childScaleY = scaleX / scaleY;
               } else {
                  childScaleY = 1.0F;
               }

               child.setScaleY(childScaleY);
            }
         }

      }
   }
}
