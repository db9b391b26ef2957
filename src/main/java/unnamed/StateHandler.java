/*
 * Sends each state update to one of four kinds of handling, chosen by a mode byte fixed at
 * construction: a forwarder, a buffer that can hold updates back, health updates for a petiole
 * load balancer, or a pick-first balancer that turns gRPC connectivity states into pickers. owner
 * and peer are untyped and are cast for each mode, so the mode must match the objects passed in.
 * The petiole constructor leaves peer null, so peer must be set before any update arrives.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.util.logging.Level;

public final class StateHandler implements StateListener {
    public final byte mode;
    public final Object owner;
    public Object peer;

    @Override
    public final void handleState(StateInfo info) {
        // Mode 0 gives the update to peer first and then to the owner's listener, in that order.
        switch (this.mode) {
            case 0:
                ((StateListener) this.peer).handleState(info);
                ((StateForwarder) this.owner).listener.handleState(info);
                return;
            case 1:
                {
                    PendingStateBuffer pendingStateBuffer = (PendingStateBuffer) this.owner;
                    // Every update is recorded, but it reaches peer only while holding is false.
                    pendingStateBuffer.lastState = info;
                    if (!pendingStateBuffer.holding) {
                        ((StateListener) this.peer).handleState(info);
                    }
                    return;
                }
            case 2:
                {
                    PetioleLoadBalancer petioleLoadBalancer = (PetioleLoadBalancer) this.owner;
                    HealthState healthState = petioleLoadBalancer.healthState;
                    // When petioleMode is true the update is only logged as a warning, and the
                    // tracker's picker stays unchanged.
                    if (petioleLoadBalancer.petioleMode) {
                        PetioleLoadBalancer.logger.log(Level.WARNING, "Ignoring health status {0} for subchannel {1} as this is not under a petiole policy", new Object[]{info, ((ConnectivityTracker) this.peer).helper});
                    } else {
                        PetioleLoadBalancer.logger.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[]{info, ((ConnectivityTracker) this.peer).helper});
                        ((ConnectivityTracker) this.peer).picker = info;
                        // The tracker is compared by identity, so it is reevaluated only when
                        // health is enabled and it is the tracker mapped under the health key.
                        if (healthState.isEnabled() && ((ConnectivityTracker) this.peer) == petioleLoadBalancer.subchannels.get(healthState.getKey())) {
                            petioleLoadBalancer.reevaluate((ConnectivityTracker) this.peer);
                        }
                    }
                    return;
                }
            default:
                {
                    PickFirstLoadBalancer pickFirstLoadBalancer = (PickFirstLoadBalancer) this.owner;
                    BalancerHelper helper = pickFirstLoadBalancer.helper;
                    SubchannelHandle subchannel = (SubchannelHandle) this.peer;
                    ConnectivityState connectivityState = info.state;
                    // A SHUTDOWN update is ignored completely, and currentState keeps its earlier
                    // value.
                    if (connectivityState != ConnectivityState.SHUTDOWN) {
                        ConnectivityState idle = ConnectivityState.IDLE;
                        ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
                        if (connectivityState == transientFailure || connectivityState == idle) {
                            helper.flush();
                        }
                        // While TRANSIENT_FAILURE is current, CONNECTING changes nothing and IDLE
                        // only asks for a new connection, so the failure state stays reported.
                        if (pickFirstLoadBalancer.currentState == transientFailure) {
                            if (connectivityState == ConnectivityState.CONNECTING) {
                                return;
                            }
                            if (connectivityState == idle) {
                                pickFirstLoadBalancer.requestConnection();
                                return;
                            }
                        }
                        // gRPC declares its states as CONNECTING, READY, TRANSIENT_FAILURE, IDLE
                        // and SHUTDOWN, so 0 through 3 map to an empty result, this subchannel
                        // with OK status, a result built from info.picker, and an idle picker.
                        int ordinal = connectivityState.ordinal();
                        SubchannelPicker subchannelPicker;
                        if (ordinal == 0) {
                            subchannelPicker = new FixedResultPicker(PickResult.EMPTY);
                        } else if (ordinal == 1) {
                            Object empty = PickResult.EMPTY;
                            Checks.checkNotNull(subchannel, "subchannel");
                            CallStatus ok = CallStatus.OK;
                            subchannelPicker = new FixedResultPicker(new PickResult(subchannel, ok, false));
                        } else if (ordinal == 2) {
                            subchannelPicker = new FixedResultPicker(PickResult.of(info.picker));
                        } else if (ordinal == 3) {
                            subchannelPicker = new IdlePicker(pickFirstLoadBalancer);
                        } else {
                            Dispatcher2.reportUnsupported(connectivityState, "Unsupported state:");
                            return;
                        }
                        // The balancer's state is stored before the helper is told, so any call
                        // the helper makes back into the balancer sees the new state.
                        pickFirstLoadBalancer.currentState = connectivityState;
                        helper.updateBalancingState(connectivityState, subchannelPicker);
                    }
                    return;
                }
        }
    }

    /**
     * Sets mode 2 but no peer, so the caller must assign the tracker to peer afterward.
     */
    public StateHandler(PetioleLoadBalancer petioleLoadBalancer) {
        this.mode = 2;
        this.owner = petioleLoadBalancer;
    }

    /**
     * Mode 0 expects a StateForwarder owner and a StateListener peer, mode 1 a PendingStateBuffer
     * and a StateListener, and every value above 2 a PickFirstLoadBalancer and a SubchannelHandle.
     */
    public StateHandler(Object owner, Object peer, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.peer = peer;
    }
}
