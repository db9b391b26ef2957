/*
 * Drives a value across a list of keyframes from one progress number. setProgress clamps the
 * incoming progress into start and end bounds read lazily from the keyframe source, stores it, and
 * notifies the registered listeners when the source reports a value change. getValue turns the
 * stored progress into a fraction within the current keyframe and eases it with that keyframe's
 * interpolators. It then asks the subclass, through computeValue or interpolateSplitValue, for the
 * actual value and caches it for reuse.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final KeyframeSource keyframes;
    public float progress = 0.0f;
    public Object cachedValue = null;
    /**
     * -1 marks start and end bounds not yet read from the keyframe source; setProgress fills each
     * one on first use and keeps it afterwards.
     */
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;
    public final ArrayList listeners = new ArrayList(1);
    public boolean isProgressFixed = false;

    /**
     * The keyframe source is chosen by list size: an empty list gets AlignmentHolder, exactly one
     * keyframe gets SingleKeyframeSource, and two or more get MultiKeyframeSource.
     */
    public BaseKeyframeAnimation(List list) {
        if (list.isEmpty()) {
            this.keyframes = new AlignmentHolder((byte) 9, false);
        } else if (list.size() == 1) {
            this.keyframes = new SingleKeyframeSource(list);
        } else {
            this.keyframes = new MultiKeyframeSource(list);
        }
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Returns 0 when there is no current keyframe, when it is static, or when it has no
     * interpolator; otherwise the linear fraction is eased by the keyframe's interpolator.
     */
    public final float getInterpolatedProgress() {
        AnimationKeyframe keyframe = this.keyframes.currentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0.0f;
        }
        TimeInterpolator timeInterpolator = keyframe.interpolator;
        if (timeInterpolator == null) {
            return 0.0f;
        }
        return timeInterpolator.getInterpolation(getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.isProgressFixed) {
            return 0.0f;
        }
        AnimationKeyframe keyframe = this.keyframes.currentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        // Position of progress within the current keyframe: with a keyframe spanning 0.2 to 0.6
        // and progress 0.3, (0.3 - 0.2) / (0.6 - 0.2) = 0.25.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        KeyframeSource keyframes = this.keyframes;
        // Split-dimension animations never take this cached shortcut and always recompute.
        if (keyframes.isCachedValueEnabled(linearProgress) && !isSplitDimension()) {
            return this.cachedValue;
        }
        AnimationKeyframe keyframe = keyframes.currentKeyframe();
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;
        // When the keyframe has both an x and a y interpolator, each axis gets its own eased
        // fraction of the same linear progress; otherwise the single interpolated progress goes to
        // computeValue.
        Object interpolateSplitValue = (xInterpolator == null || yInterpolator == null) ? computeValue(keyframe, getInterpolatedProgress()) : interpolateSplitValue(keyframe, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        this.cachedValue = interpolateSplitValue;
        return interpolateSplitValue;
    }

    public Object interpolateSplitValue(AnimationKeyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public boolean isSplitDimension() {
        return false;
    }

    public void setProgress(float f) {
        KeyframeSource keyframes = this.keyframes;
        if (keyframes.isEmpty()) {
            return;
        }
        float f2 = this.startProgress;
        if (f2 == -1.0f) {
            f2 = keyframes.getStartDelayProgress();
            this.startProgress = f2;
        }
        // Clamps into the start and end bounds: with bounds 0.2 and 0.8, setProgress(0.1) stores
        // 0.2 and setProgress(0.9) stores 0.8.
        if (f < f2) {
            if (f2 == -1.0f) {
                f = keyframes.getStartDelayProgress();
                this.startProgress = f;
            } else {
                f = f2;
            }
        } else {
            f2 = this.endProgress;
            if (f2 == -1.0f) {
                f2 = keyframes.getEndProgress();
                this.endProgress = f2;
            }
            if (f > f2) {
                if (f2 == -1.0f) {
                    f = keyframes.getEndProgress();
                    this.endProgress = f;
                } else {
                    f = f2;
                }
            }
        }
        // An unchanged progress returns before any listener is called, so repeated identical calls
        // notify nothing.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners run in the order they were added, and only when the keyframe source says the
        // value at the new progress differs.
        if (keyframes.isValueChanged(f)) {
            for (int i = 0; i < this.listeners.size(); i++) {
                ((AnimationListener) this.listeners.get(i)).onValueChanged();
            }
        }
    }

    public abstract Object computeValue(AnimationKeyframe keyframe, float f);
}
