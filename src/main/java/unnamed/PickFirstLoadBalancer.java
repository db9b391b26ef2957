/*
 * Implements pick-first balancing over one gRPC subchannel. Resolved addresses, shuffled when
 * configured, create the subchannel on the first call and replace its addresses on later calls. A
 * StateHandler started with the subchannel receives its state changes. Empty address lists and
 * resolution errors shut down and drop the subchannel and publish TRANSIENT_FAILURE with an error
 * picker, so the next good resolution starts afresh. These methods set currentState to each state
 * they publish.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.util.List;
import java.util.Random;

public final class PickFirstLoadBalancer extends LoadBalancerBase {

    public final SerializerUtils helper;
    public DescriptorFactory subchannel;
    public ConnectivityState currentState;

    public PickFirstLoadBalancer(SerializerUtils helper) {
        this.currentState = ConnectivityState.IDLE;
        this.helper = helper;
    }

    @Override
    public final Status2 acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List servers = resolvedAddresses.addresses;
        // An empty list is treated as a resolution error, and its status is both handled and
        // returned.
        if (servers.isEmpty()) {
            Status2 unavailableStatus = Status2.UNAVAILABLE.withDescription("NameResolver returned no usable address. addrs=" + servers + ", attrs=" + resolvedAddresses.attributes);
            handleNameResolutionError(unavailableStatus);
            return unavailableStatus;
        }

        Object shuffleConfig = resolvedAddresses.loadBalancingPolicyConfig;
        if (shuffleConfig instanceof PickFirstConfig) {
            Boolean shouldShuffle = ((PickFirstConfig) shuffleConfig).shuffleAddressList;
            // Shuffling needs a PickFirstConfig whose shuffleAddressList is exactly true; null
            // counts as false.
            if (shouldShuffle != null && shouldShuffle) {
                servers = ListUtils.shuffled(servers, new Random());
            }
        }

        DescriptorFactory subchannel = this.subchannel;
        if (subchannel == null) {
            SubchannelArgsBuilder fact = new SubchannelArgsBuilder();
            fact.attributes = GrpcAttributes.EMPTY;
            fact.customOptions = SubchannelArgsBuilder.EMPTY_OPTIONS;
            fact.setAddresses(servers);
            AccessTokenRequest subchannelArgs = new AccessTokenRequest(fact.addresses, fact.attributes, fact.customOptions);

            SerializerUtils helper = this.helper;
            DescriptorFactory newSubchannel = helper.createSubchannel(subchannelArgs);
            newSubchannel.start(new StateHandler(this, newSubchannel, (byte) 3));
            this.subchannel = newSubchannel;

            // Until the subchannel connects, CONNECTING is published with a picker that yields no
            // result; the connection is requested only after that.
            FixedResultPicker fixedPicker = new FixedResultPicker(PickResult.NO_RESULT);
            ConnectivityState connectingState = ConnectivityState.CONNECTING;
            this.currentState = connectingState;
            helper.updateBalancingState(connectingState, fixedPicker);
            newSubchannel.requestConnection();
        } else {
            // Later resolutions reuse the live subchannel and only swap its address list.
            subchannel.updateAddresses(servers);
        }

        return Status2.OK;
    }

    @Override
    public final void handleNameResolutionError(Status2 error) {
        DescriptorFactory subchannel = this.subchannel;
        if (subchannel != null) {
            subchannel.shutdown();
            // Clearing the field makes the next acceptResolvedAddresses build a new subchannel.
            this.subchannel = null;
        }

        FixedResultPicker errorPicker = new FixedResultPicker(PickResult.withError(error));
        ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
        this.currentState = transientFailure;
        this.helper.updateBalancingState(transientFailure, errorPicker);
    }

    @Override
    public final void requestConnection() {
        DescriptorFactory subchannel = this.subchannel;
        // Without a subchannel there is nothing to connect, so the request is dropped.
        if (subchannel != null) {
            subchannel.requestConnection();
        }
    }

    @Override
    public final void shutdown() {
        DescriptorFactory subchannel = this.subchannel;
        if (subchannel != null) {
            subchannel.shutdown();
        }
    }
}
