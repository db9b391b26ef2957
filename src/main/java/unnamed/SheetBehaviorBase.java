/*
 * Abstract base in which subclasses must supply composing, merging and disposing children,
 * creating layout nodes and drag recognizers, running composition, observing snapshots and
 * tracking pending effects. The remaining members have overridable defaults.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SheetBehaviorBase {
    public abstract androidx.collection.e composeChild(ScopeMarker scopeMarker, Availability availability, Function2 function2);

    public abstract DragRecognizer createDragRecognizer(DragInput input);

    public abstract LayoutNodeHandle createLayoutNode(Function0 function0);

    public abstract void disposeComposition(ScopeMarker scopeMarker);

    /**
     * Defaults: dispatcher ConstantsHolder2.DEFAULT_STYLE, no error handler, a 1000 ms timeout,
     * and false for the cancellable, enabled and skippable flags.
     */
    public z67 getDispatcher() {
        return ConstantsHolder2.DEFAULT_STYLE;
    }

    public abstract CoroutineContext getCoroutineContext();

    public ErrorHandler getErrorHandler() {
        return null;
    }

    public long getTimeoutMillis() {
        return 1000L;
    }

    public boolean isAnimationsEnabled() {
        // Unlike the other defaults this is not constant: the Boolean in
        // androidx.compose.runtime.i.A is read again on each call.
        return ((Boolean) androidx.compose.runtime.i.A.get()).booleanValue();
    }

    public boolean isCancellable() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isSkippable() {
        return false;
    }

    public abstract androidx.collection.e mergeChildren(ScopeMarker scopeMarker, Availability availability, androidx.collection.e children);

    /**
     * The lifecycle and tag hooks are empty, so overriding them is optional.
     */
    public void onAttach(pq3 composer) {
    }

    public void onDetach(pq3 composer) {
    }

    public void onReset() {
    }

    public void onStart() {
    }

    public abstract void registerSnapshotObserver(dt7 observer);

    public abstract void runComposition(ScopeMarker scopeMarker, Function2 function2);

    public void setTags(Set tags) {
    }

    public abstract void addPendingEffect(PendingEffect effect);

    public abstract void removePendingEffect(PendingEffect effect);
}
