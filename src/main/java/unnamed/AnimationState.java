/*
 * Mutable holder of animation layout and transition state around a fixed root node. Only root,
 * direction and the root flag are set on construction, with any nonzero int counting as
 * left-to-right; progress starts at 0, and every other field is left for callers to assign.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationState {
    public AnimationNode current;
    public int height;
    public boolean isAnimating;
    public boolean isDirty;
    public final boolean isLtr;
    public boolean isMeasured;
    public final boolean isRoot;
    public boolean isVisible;
    public AnimationNode next;
    public AnimationNode pending;
    public AnimationNode previous;
    public float progress;
    public final AnimationNode root;
    public AnimationNode tertiaryState;
    public AnimationNode transitionState;
    public ArrayList transitions;
    public int width;

    public AnimationState(AnimationNode animationNode, int i, boolean z) {
        this.progress = 0.0f;
        this.root = animationNode;
        this.isLtr = i != 0;
        this.isRoot = z;
    }
}
