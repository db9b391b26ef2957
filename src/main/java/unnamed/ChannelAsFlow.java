/*
 * Exposes a ReceiveChannel as a ChannelFlow. While capacity stays -3, the channel itself is
 * collected and is also what produceImpl returns. Once create sets another capacity, context or
 * overflow policy, collection and production go through the ChannelFlow superclass with those
 * settings. Every copy shares the same channel object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public final class ChannelAsFlow extends ChannelFlow {
    private volatile int consumed$volatile;
    public final ReceiveChannel channel;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    }

    public ChannelAsFlow(ReceiveChannel channel) {
        // Defaults are an empty context, capacity -3 and BufferOverflow.SUSPEND, the same settings
        // dropChannelOperators goes back to.
        this(channel, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    // A capacity of -3 means no buffering was requested, so the channel is used directly.
    @Override
    public final Object collect(FlowCollector flowCollector, ResumableCallback resumableCallback) {
        if (this.capacity == -3) {
            Object result = kotlinx.coroutines.flow.d.f(flowCollector, this.channel, false, resumableCallback);
            // A suspended call passes COROUTINE_SUSPENDED back to the caller; any other result is
            // replaced by Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        Object result = super.collect(flowCollector, resumableCallback);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object collectTo(ComposeScope composeScope, ResumableCallback resumableCallback) {
        // Same as the unbuffered path of collect, except that the target is composeScope wrapped
        // in a SendingCollector.
        Object result = kotlinx.coroutines.flow.d.f(new SendingCollector(composeScope), this.channel, false, resumableCallback);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Keeps the channel and takes the new settings, so a capacity other than -3 routes later
        // calls through the superclass.
        return new ChannelAsFlow(this.channel, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final EventFlow dropChannelOperators() {
        return new ChannelAsFlow(this.channel);
    }

    @Override
    public final ReceiveChannel produceImpl(CoroutineScope scope) {
        return this.capacity == -3 ? this.channel : super.produceImpl(scope);
    }

    public ChannelAsFlow(ReceiveChannel channel, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.channel = channel;
    }
}
