/*
 * Wraps a BalancerHelper so pickers are wrapped in a PickerWrapper before they reach the delegate,
 * and created subchannels get a HealthListenerSubchannel when a state listener is requested.
 */
package unnamed;

import io.grpc.ConnectivityState;

public final class ForwardingSubchannel extends DelegatingScheduler {
    public final BalancerHelper delegate;

    public ForwardingSubchannel(BalancerHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void updateState(ConnectivityState connectivityState, SubchannelPicker subchannelPicker) {
        PickerWrapper subchannelPicker2 = new PickerWrapper(subchannelPicker, (byte) 0);
        this.delegate.updateState(connectivityState, subchannelPicker2);
    }

    @Override
    public final BalancerHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public final DescriptorFactory createContext(AccessTokenRequest createSubchannelArgs) {
        StateListener listener = (StateListener) createSubchannelArgs.getOption(ChannelAttributes.STATE_LISTENER_KEY);
        DescriptorFactory subchannel = super.createContext(createSubchannelArgs);
        // Wrapping happens only when the args carry a state listener and the subchannel's
        // attributes hold no health-check value; otherwise the subchannel is returned as created.
        if (listener != null && subchannel.getAttributes().values.get(ChannelAttributes.HEALTH_CHECK_KEY) == null) {
            return new HealthListenerSubchannel(subchannel, listener);
        }
        return subchannel;
    }
}
