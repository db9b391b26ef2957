/*
 * A transition callback that, on removal, takes the transition out of the list kept for the
 * holder's scene root and unregisters itself from that transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends TransitionCallback {
    public final ArrayMapCompat viewTransitions;
    public final TransitionStarter holder;

    public TransitionRemover(TransitionStarter holder, ArrayMapCompat viewTransitions) {
        this.holder = holder;
        this.viewTransitions = viewTransitions;
    }

    @Override
    public final void removeTransition(final ExpandableSection transition) {
        // The map must hold a list for this root, or get yields null and remove throws.
        ViewGroup sceneRoot = this.holder.sceneRoot;
        ((ArrayList) this.viewTransitions.get(sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
