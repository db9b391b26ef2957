/*
 * Forwards each duration scale change by storing the new scale in the durationScale field of the
 * AnimationFrameHandler held as the PointCache's target.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {

   public final PointCache animatorHolder;

   public DurationScaleListener(PointCache animatorHolder) {
      this.animatorHolder = animatorHolder;
   }

   @Override
   public final void onChanged(float scale) {
      ((AnimationFrameHandler) this.animatorHolder.target).durationScale = scale;
   }
}
