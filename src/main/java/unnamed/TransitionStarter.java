/*
 * Starts a pending transition on a scene root at the next pre-draw pass, or abandons it if the
 * root detaches first. onPreDraw unregisters itself from both listener lists, claims the root in
 * TransitionHelper.pending and records the transition as running on that root. It then ends
 * earlier transitions there, pairs captured start and end values, cancels older animators on
 * affected views, and runs the transition. onViewDetachedFromWindow unregisters the same way,
 * drops the pending entry, ends the transitions running on the root and cancels this one. Both
 * fields must be set before either callback fires.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Objects;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * The transition to start; the values captured in its start and end states are read when
     * matching.
     */
    public ExpandableSection transition;
    /**
     * The root whose pre-draw and attach listeners hold this object; it is also the key into the
     * pending set and the running-transitions map.
     */
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        final ExpandableSection transition = this.transition;
        final ViewGroup sceneRoot = this.sceneRoot;
        // Both listeners are removed first, so whichever callback fires, this starter acts only
        // once per registration.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // If the root is no longer pending, for example because the detach path already removed
        // it, nothing starts. Returning true still lets the frame draw.
        if (!TransitionHelper.pending.remove(sceneRoot)) {
            return true;
        }
        // Add to running list, handle end to remove it
        final SimpleMap runningTransitions = TransitionHelper.runningTransitions();
        // Transitions already running on the root are copied before the new one is added, so only
        // the earlier ones are ended below.
        ArrayList<ExpandableSection> currentTransitions =
                (ArrayList<ExpandableSection>) runningTransitions.get(sceneRoot);
        ArrayList<ExpandableSection> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousRunningTransitions = new ArrayList<>(currentTransitions);
        }
        currentTransitions.add(transition);
        // The remover gets this starter and the running map so the finished transition can be
        // taken off its root's list.
        transition.addListener(new TransitionRemover(this, runningTransitions));
        transition.createAnimators(sceneRoot, false);
        if (previousRunningTransitions != null) {
            for (ExpandableSection previousTransition : previousRunningTransitions) {
                previousTransition.end(sceneRoot);
            }
        }
        // The lists are rebuilt from scratch as parallel lists: entry k of startValues pairs with
        // entry k of endValues, and a side with no match holds null.
        transition.startValues = new ArrayList<>();
        transition.endValues = new ArrayList<>();
        LogEventDroppedBuilder startState = transition.startState;
        LogEventDroppedBuilder endState = transition.endState;
        // Matching works on copies of the captured maps and removes entries as views pair up. Each
        // view is therefore matched at most once, and the captured states stay intact.
        KeyValueMap unmatchedStartValues = new SimpleMap((SimpleMap) startState.values);
        KeyValueMap unmatchedEndValues = new SimpleMap((SimpleMap) endState.values);
        // Strategies run in the order given by transition.types, so a view matched by an earlier
        // strategy is no longer in the copies. Type values other than 1 to 4 are ignored.
        for (int i = 0; i < transition.types.length; ++i) {
            switch (transition.types[i]) {
                case 1: { // MATCH_INSTANCE
                    // The loop runs backwards because removeAt shifts later entries down; going
                    // forwards would skip the entry that follows each removal.
                    for (int j = unmatchedStartValues.size - 1; j >= 0; --j) {
                        View view = (View) unmatchedStartValues.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            // The end entry is removed even if its view then fails isValidTarget;
                            // in that case the start entry stays for the leftover pass.
                            TransitionValues endValues = (TransitionValues) unmatchedEndValues.remove(view);
                            if (endValues != null && transition.isValidTarget(endValues.view)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStartValues.removeAt(j);
                                transition.startValues.add(startValues);
                                transition.endValues.add(endValues);
                            }
                        }
                    }
                    break;
                }
                case 3: { // MATCH_ID
                    // Pairs the start and end views registered under the same id. A pair is taken
                    // only if both views still have unmatched value entries.
                    SparseArray<View> startIds = (SparseArray<View>) startState.views;
                    SparseArray<View> endIds = (SparseArray<View>) endState.views;
                    for (int j = 0; j < startIds.size(); ++j) {
                        View startView = startIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStartValues.get(startView);
                                TransitionValues endValues = (TransitionValues) unmatchedEndValues.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: { // MATCH_ITEM_ID
                    // Works the same way as id matching, but keys on item ids from the states' ids
                    // arrays.
                    KeyedSparseArray unmatchedStartIds = (KeyedSparseArray) startState.ids;
                    KeyedSparseArray unmatchedEndIds = (KeyedSparseArray) endState.ids;
                    for (int j = 0; j < unmatchedStartIds.size(); ++j) {
                        View startView = (View) unmatchedStartIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) unmatchedEndIds.get(unmatchedStartIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStartValues.get(startView);
                                TransitionValues endValues = (TransitionValues) unmatchedEndValues.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 2: { // MATCH_NAME
                    // Works the same way again, keyed on the names held in the states' name maps.
                    KeyValueMap unmatchedStartNames = (SimpleMap) startState.names;
                    KeyValueMap unmatchedEndNames = (SimpleMap) endState.names;
                    for (int j = 0; j < unmatchedStartNames.size; ++j) {
                        View startView = (View) unmatchedStartNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) unmatchedEndNames.get((String) unmatchedStartNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStartValues.get(startView);
                                TransitionValues endValues = (TransitionValues) unmatchedEndValues.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Each leftover start entry with a valid target gets a null end partner, which keeps both
        // lists the same length.
        for (int i = 0; i < unmatchedStartValues.size; ++i) {
            TransitionValues startValues = (TransitionValues) unmatchedStartValues.valueAt(i);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValues.add(startValues);
                transition.endValues.add(null);
            }
        }
        // Mirrors the loop above: each leftover valid end entry is paired with a null start.
        for (int i = 0; i < unmatchedEndValues.size; ++i) {
            TransitionValues endValues = (TransitionValues) unmatchedEndValues.valueAt(i);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValues.add(endValues);
                transition.startValues.add(null);
            }
        }

        // Walks every running animator from the end, because removeAt can shrink the map during
        // the walk.
        final KeyValueMap runningAnimators = ExpandableSection.runningAnimators();
        int numOldAnims = runningAnimators.size;
        final WindowId windowId = sceneRoot.getWindowId();
        final ArrayList<ExpandableSection> animatorsToRemove = new ArrayList<>();
        for (int i = numOldAnims - 1; i >= 0; --i) {
            final Animator anim = (Animator) runningAnimators.keyAt(i);
            if (anim != null) {
                final AnimationInfo oldInfo = (AnimationInfo) runningAnimators.get(anim);
                if (oldInfo != null) {
                    final ExpandableSection oldTransition = oldInfo.owner;
                    final View oldView = oldInfo.view;
                    // Only animators on a view in the same window as this scene root are
                    // considered.
                    if (oldView != null && windowId.equals(oldInfo.windowId)) {
                        TransitionValues oldValues = oldInfo.values;
                        // The old start values come from this transition's matches. When neither
                        // new values nor a match exist, the captured end state for that view is
                        // used.
                        final TransitionValues newValues = transition.getTransitionValues(oldView, true);
                        TransitionValues oldStartValues = transition.findMatchingValues(oldView, true);
                        if (newValues == null && oldStartValues == null) {
                            oldStartValues = (TransitionValues) ((SimpleMap) transition.endState.values).get(oldView);
                        }
                        // An old animator is cancelled only if this transition has values for its
                        // view and the old transition reports that the change is required.
                        final boolean cancel = (newValues != null || oldStartValues != null)
                                && oldTransition.isTransitionRequired(oldValues, oldStartValues);
                        if (cancel) {
                            Objects.requireNonNull(oldTransition.resolveTransition());
                            // A running or started animator is cancelled; one that has not started
                            // yet is simply removed from the map.
                            if (anim.isRunning() || anim.isStarted()) {
                                anim.cancel();
                            } else {
                                runningAnimators.removeAt(i);
                            }
                        }
                    }
                }
            }
        }
        // Each entry gets a start event and then, unless already ended, an end event. ended is set
        // before that notification, so the end event fires only once.
        for (int i = 0; i < animatorsToRemove.size(); ++i) {
            ExpandableSection animator = animatorsToRemove.get(i);
            animator.notifyListener(animator, ArgumentChecks.START_EVENT);
            if (!animator.ended) {
                animator.ended = true;
                animator.notifyListener(animator, ArgumentChecks.END_EVENT);
            }
        }

        // Runs with the matched parallel lists, then calls finishTransition; returning true lets
        // the frame proceed.
        transition.runTransition(sceneRoot, transition.startState, transition.endState,
                transition.startValues, transition.endValues);
        transition.finishTransition();
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {}

    @Override
    public final void onViewDetachedFromWindow(View viewGroup) {
        // Unregisters the same way onPreDraw does, so no later pre-draw reaches this starter.
        final View sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // Dropping the pending entry makes a pre-draw that is already queued return without
        // starting anything.
        TransitionHelper.pending.remove(sceneRoot);
        ArrayList<ExpandableSection> runningTransitions =
                (ArrayList<ExpandableSection>) TransitionHelper.runningTransitions().get(sceneRoot);
        // Ends every transition running on the root, not just this one.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (ExpandableSection runningTransition : runningTransitions) {
                runningTransition.end(sceneRoot);
            }
        }
        // This transition is cancelled with true whether or not it ever started.
        transition.cancelAll(true);

    }
}
