/*
 * Adapts transitions, passed in as plain Object, to the TransitionBase operations: testing,
 * cloning, wrapping and merging transitions, and attaching targets, listeners, epicenter callbacks
 * and cancel hooks. Target handling recurses through TransitionSet children. addTargets fills leaf
 * transitions that have no targets yet, and retargetViews swaps one exact target list for another.
 * replaceTargets and updateTargets first rewrite the top set's own target list and then hand the
 * set to those recursive helpers.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSetHandler extends TransitionBase {
    @Override
    public final void addTarget(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    @Override
    public final void addTargets(Object obj, ArrayList arrayList) {
        // A null transition or null child is ignored.
        Transition transition = (Transition) obj;
        if (transition != null) {
            boolean z = transition instanceof TransitionSet;
            int i = 0;
            // Sets are not targeted themselves; each child is visited recursively, down to the
            // leaf transitions.
            if (z) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.mTransitions.size();
                while (i < transitionCount) {
                    Transition child;
                    if (i < 0 || i >= transitionSet.mTransitions.size()) {
                        child = null;
                    } else {
                        child = (Transition) transitionSet.mTransitions.get(i);
                    }
                    addTargets(child, arrayList);
                    i++;
                }
            } else if (TransitionBase.isNullOrEmpty(transition.mTargetIds) && TransitionBase.isNullOrEmpty(transition.mTargets)) {
                int size = arrayList.size();
                while (i < size) {
                    transition.addTarget((View) arrayList.get(i));
                    i++;
                }
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManagerHelper.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        // With both the first and second present, they are wrapped in one new set with ordering 1.
        // With only one present, that one is used alone, and with neither the result is null.
        if (!(transition == null || transition2 == null)) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(transition);
            transitionSet.addTransition(transition2);
            transitionSet.setOrdering(1);
            transition = transitionSet;
        } else if (transition == null) {
            if (transition2 != null) {
                transition = transition2;
            } else {
                transition = null;
            }
        }
        // A non-null third transition joins that result in an outer set with default ordering. For
        // example, (a, b, c) gives a set holding set(a, b) and c, (null, null, c) gives set(c),
        // and (a, null, null) returns a unchanged.
        if (transition3 != null) {
            TransitionSet transitionSet2 = new TransitionSet();
            if (transition != null) {
                transitionSet2.addTransition(transition);
            }
            transitionSet2.addTransition(transition3);
            return transitionSet2;
        }
        return transition;
    }

    @Override
    public final Object mergeTogether(Object obj, Object obj2) {
        TransitionSet transitionSet = new TransitionSet();
        // A null first transition is left out; the second is added as given.
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    @Override
    public final void setEpicenterListener(Object obj, View view, ArrayList arrayList) {
        ((Transition) obj).addListener(new ViewVisibilityListener(view, arrayList));
    }

    @Override
    public final void setTransitionListener(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((Transition) obj).addListener(new TransitionListenerAdapter(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override
    public final void setEpicenter(View view, Object obj) {
        // A null view leaves the transition untouched; otherwise, the view's screen bounds are
        // read into a new Rect and the callback is installed.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            TransitionBase.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterCallbackNoOp());
        }
    }

    @Override
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterCallbackNoOp());
    }

    @Override
    public final void setCancelSignal(Object transition, CancelableHolder cancelSignal, DispatchRunnable runnable) {
        Transition transition2 = (Transition) transition;
        // The same runnable is wired twice: once to the cancel signal's listener and once to a
        // listener on the transition itself.
        cancelSignal.setOnCancelListener(new TaggedAction(transition2, runnable, (byte) 6));
        transition2.addListener(new CancelSignalListener(runnable));
    }

    @Override
    public final void replaceTargets(Object transition, View view, ArrayList currentTargets) {
        int i = 0;
        // The transition must be a TransitionSet here, or the cast throws ClassCastException.
        TransitionSet transitionSet = (TransitionSet) transition;
        ArrayList targets = transitionSet.mTargets;
        // The set's own targets are rebuilt from currentTargets through addTransitionTarget,
        // before the view is added.
        targets.clear();
        int size = currentTargets.size();
        while (i < size) {
            TransitionBase.addTransitionTarget(targets, (View) currentTargets.get(i));
            i++;
        }
        targets.add(view);
        // The view is also appended to the caller's list, so the recursive addTargets passes it to
        // child leaves that have no targets.
        currentTargets.add(view);
        addTargets(transitionSet, currentTargets);
    }

    @Override
    public final void updateTargets(Object transition, ArrayList viewsToRemove, ArrayList viewsToAdd) {
        TransitionSet transitionSet = (TransitionSet) transition;
        // A null set is ignored; otherwise, its own targets are replaced by viewsToAdd before the
        // children are retargeted.
        if (transitionSet != null) {
            ArrayList targets = transitionSet.mTargets;
            targets.clear();
            targets.addAll(viewsToAdd);
            retargetViews(transitionSet, viewsToRemove, viewsToAdd);
        }
    }

    @Override
    public final Object copyTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        // A non-null transition is returned wrapped in a new set rather than cloned.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    public final void retargetViews(Object transition, ArrayList viewsToRemove, ArrayList viewsToAdd) {
        Transition transition2 = (Transition) transition;
        int i = 0;
        // Sets recurse into every child; only leaf transitions are retargeted.
        if (transition2 instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition2;
            int transitionCount = transitionSet.mTransitions.size();
            while (i < transitionCount) {
                Transition t;
                if (i < 0 || i >= transitionSet.mTransitions.size()) {
                    t = null;
                } else {
                    t = (Transition) transitionSet.mTransitions.get(i);
                }
                this.retargetViews(t, viewsToRemove, viewsToAdd);
                i++;
            }
        } else if (TransitionBase.isNullOrEmpty(transition2.mTargetIds)) {
            ArrayList targets = transition2.mTargets;
            // A leaf is retargeted only when its targets match viewsToRemove in size and contain
            // every view in it. For example, targets [A, B], remove [B, A] and add [C] end as [C].
            if (targets.size() == viewsToRemove.size() && targets.containsAll(viewsToRemove)) {
                int index;
                int size;
                // A null viewsToAdd adds nothing, but the removal still runs.
                if (viewsToAdd == null) {
                    index = 0;
                } else {
                    index = viewsToAdd.size();
                }
                int i2 = 0;
                while (i2 < index) {
                    transition2.addTarget((View) viewsToAdd.get(i2));
                    i2++;
                }
                // Removed views are taken from the end of the list back to the start, after the
                // additions.
                for (size = viewsToRemove.size() - 1; size >= 0; size--) {
                    transition2.removeTarget((View) viewsToRemove.get(size));
                }
            }
        }
    }
}
