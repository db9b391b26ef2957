/*
 * Gives a load balancer access to the channel it serves: its executors, subchannel creation,
 * refresh requests and the publication of new pickers and connectivity states. Each of refresh,
 * updateBalancingState and create first checks that it runs inside the channel's SyncExecutor, the
 * one getSynchronizer returns, so these methods expect to be called from that context.
 */
package unnamed;

import io.grpc.ChannelLogger$ChannelLogLevel;
import io.grpc.ConnectivityState;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelLoadBalancerHelper extends ChannelHelperBase {
    public SubchannelHolder subchannel;
    public final io.grpc.internal.g channelImpl;

    public ChannelLoadBalancerHelper(io.grpc.internal.g channelImpl) {
        this.channelImpl = channelImpl;
    }

    @Override // unnamed.ChannelHelperBase
    public final ScheduledExecutorService getScheduledExecutor() {
        return this.channelImpl.h;
    }

    @Override // unnamed.ChannelHelperBase
    public final SyncExecutor getSynchronizer() {
        return this.channelImpl.n;
    }

    @Override // unnamed.ChannelHelperBase
    public final void refresh() {
        SyncExecutor executor = this.channelImpl.n;
        executor.checkInContext();
        // The refresh work is queued on the synchronizer rather than run inline.
        executor.execute(new DispatchRunnable2(this, (byte) 17));
    }

    @Override // unnamed.ChannelHelperBase
    public final void updateBalancingState(ConnectivityState connectivityState, SubchannelPicker subchannelPicker) {
        io.grpc.internal.g channel = this.channelImpl;
        channel.n.checkInContext();
        Assertions.checkNotNull(connectivityState, "newState");
        Assertions.checkNotNull(subchannelPicker, "newPicker");
        // An update is dropped when this helper is not the one held in the channel's y, or when
        // the channel's z is set.
        if (this != channel.y || channel.z) {
            return;
        }
        // The picker is installed even for SHUTDOWN; only the log line and the state change are
        // skipped in that case.
        channel.D.g(subchannelPicker);
        if (connectivityState != ConnectivityState.SHUTDOWN) {
            channel.M.z(ChannelLogger$ChannelLogLevel.INFO, "Entering {0} state with picker: {1}", new Object[]{connectivityState, subchannelPicker});
            channel.s.b(connectivityState);
        }
    }

    @Override // unnamed.ChannelHelperBase
    public final DescriptorFactory create(AccessTokenRequest accessTokenRequest) {
        io.grpc.internal.g channel = this.channelImpl;
        channel.n.checkInContext();
        // Creating a subchannel requires G to be false; the check carries the message "Channel is
        // being terminated".
        Assertions.checkState("Channel is being terminated", !channel.G);
        return new ManagedSubchannel(channel, accessTokenRequest);
    }

    @Override // unnamed.ChannelHelperBase
    public final ComponentButtons getChannelLogger() {
        return this.channelImpl.M;
    }
}
