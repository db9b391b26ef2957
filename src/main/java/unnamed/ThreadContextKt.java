/*
 * Saves and restores thread-local state for the elements of a coroutine context by folding over it
 * with three FoldOperation instances. updateThreadContext returns a token: the noThreadElements
 * sentinel, one element's saved state, or a ThreadContextSnapshot of several. restoreThreadContext
 * must receive that same token and context to undo the change.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextKt {
    public static final Symbol noThreadElements = new Symbol("NO_THREAD_ELEMENTS", (byte) 4);
    public static final FoldOperation countAll = new FoldOperation((byte) 17);
    public static final FoldOperation findOne = new FoldOperation((byte) 18);
    public static final FoldOperation updateState = new FoldOperation((byte) 19);

    public static final void restoreThreadContext(CoroutineContext coroutineContext, Object obj) {
        // The sentinel means nothing was saved, so nothing is restored.
        if (obj != noThreadElements) {
            if (!(obj instanceof ThreadContextSnapshot)) {
                // A non-snapshot token came from the single-element path, so that one element is
                // found again and restores its state.
                Object fold = coroutineContext.fold(null, findOne);
                ((ThreadStateElement) fold).restoreThreadState(obj);
                return;
            }
            ThreadContextSnapshot threadContextSnapshot = (ThreadContextSnapshot) obj;
            ThreadStateElement[] threadStateElementArr = threadContextSnapshot.elements;
            // Restores in reverse index order, so later elements are undone before earlier ones.
            for (int length = threadStateElementArr.length - 1; length >= 0; length--) {
                ThreadStateElement threadStateElement = threadStateElementArr[length];
                threadStateElement.restoreThreadState(threadContextSnapshot.values[length]);
            }
        }
    }

    public static final Object updateThreadContext(CoroutineContext coroutineContext, Object obj) {
        // With no precomputed count, the elements are counted first.
        if (obj == null) {
            obj = getThreadContextState(coroutineContext);
        }
        // The identity test holds because Integer.valueOf returns a cached instance for 0.
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            // For a count such as 3, a snapshot sized 3 is filled by folding updateState over the
            // context.
            return coroutineContext.fold(new ThreadContextSnapshot(((Number) obj).intValue(), coroutineContext), updateState);
        }
        return ((ThreadStateElement) obj).saveThreadState();
    }

    public static final Object getThreadContextState(CoroutineContext coroutineContext) {
        // Folds from 0 with countAll; the result may be an Integer count or a single element, as
        // updateThreadContext expects.
        Object fold = coroutineContext.fold(0, countAll);
        return fold;
    }
}
