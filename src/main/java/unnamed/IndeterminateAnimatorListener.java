/*
 * Drives the repeat cycle of an indeterminate ring animation. On each repeat it finishes the
 * current step, snapshots the ring's trims and rotation as the new starting point and moves to the
 * next color. It then either restarts the animator or raises the rotation offset by one, and a
 * fresh start resets that offset.
 */
package unnamed;

import android.animation.Animator;

public final class IndeterminateAnimatorListener implements Animator.AnimatorListener {
    public final IndeterminateState state;
    public final Ring ring;

    public IndeterminateAnimatorListener(IndeterminateState state, Ring ring) {
        this.state = state;
        this.ring = ring;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        IndeterminateState state = this.state;
        Ring ring = this.ring;
        // Advancing to 1.0f completes the cycle before its end values are copied into the previous
        // fields below.
        state.advance(1.0f, ring, true);
        ring.previousStartTrim = ring.startTrim;
        ring.previousEndTrim = ring.endTrim;
        ring.previousRotation = ring.rotation;
        // Wraps around the color list; with 3 colors, index 2 moves to 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        // A pending restart cancels the animator and starts it again instead of adding to
        // rotationOffset; pendingReset is also cleared on this path.
        if (state.restartRequested) {
            state.restartRequested = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (ring.pendingReset) {
                ring.pendingReset = false;
                return;
            }
            return;
        }
        state.rotationOffset += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Each fresh start drops the offset accumulated by earlier repeats.
        this.state.rotationOffset = 0.0f;
    }
}
