/*
 * Interface giving access to a current keyframe animation, its list of entries and a readiness
 * flag.
 */
package unnamed;

import java.util.List;

public interface AnimatableProperty {
    BaseKeyframeAnimation getCurrent();
    List getEntries();
    boolean isReady();
}
