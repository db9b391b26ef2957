/*
 * Flow over an upstream value flow. collect and getValue both forward to the upstream, and the
 * constructor's job is kept in a private field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowWrapper implements CollectableFlow, EventFlow, Fusible {
    public final CollectableFlow upstream;
    private final CoroutineJob job;

    public FlowWrapper(MutableValueFlow upstream, OwnerJob job) {
        this.upstream = upstream;
        this.job = job;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ResumableCallback resumableCallback) {
        return upstream.collect(flowCollector, resumableCallback);
    }

    @Override
    public final EventFlow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Capacity 0, 1 or -2 combined with DROP_OLDEST returns this flow unchanged. Anything else
        // builds a channel flow around it; for example, capacity 1 with SUSPEND, or capacity 64
        // with any overflow mode, goes to createChannelFlow.
        if ((capacity >= 0 && capacity < 2) || capacity == -2) {
            if (bufferOverflow == BufferOverflow.DROP_OLDEST) {
                return this;
            }
        }
        return ComposeUiHelper.createChannelFlow(this, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final Object getValue() {
        return upstream.getValue();
    }
}
