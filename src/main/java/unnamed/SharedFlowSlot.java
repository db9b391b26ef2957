/*
 * Handle for a value stored at a position in a shared flow's buffer, together with a continuation.
 * dispose takes the flow's lock and, when index is not below sharedFlow.p(), clears the buffer
 * slot if it still holds this handle.
 */
package unnamed;

public final class SharedFlowSlot implements DisposableHandle {
    public final kotlinx.coroutines.flow.q flow;
    public final long index;
    public final Object value;
    public final CancellableContinuation continuation;

    public SharedFlowSlot(kotlinx.coroutines.flow.q flow, long index, Object value, CancellableContinuation continuation) {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override // unnamed.DisposableHandle
    public final void dispose() {
        kotlinx.coroutines.flow.q sharedFlow = this.flow;
        synchronized (sharedFlow) {
            if (this.index >= sharedFlow.p()) {
                // The slot is the index masked by length - 1, which reaches every slot only when
                // the buffer length is a power of two; for example, index 13 in an 8-slot buffer
                // maps to slot 5.
                Object[] buffer = sharedFlow.h;
                long slotIndex = this.index;
                // Clear the slot only while it still holds this handle
                if (buffer[(int) slotIndex & buffer.length - 1] == this) {
                    ComposeUiHelper.putHashSlot(buffer, slotIndex, ComposeUiHelper.noValueMarker);
                    // After the slot is given the noValueMarker, the flow's k() is called while
                    // the lock is still held.
                    sharedFlow.k();
                }
            }
        }
    }
}
