/*
 * Helper wrapper for gRPC load-balancing children, with behaviour chosen by kind. Kind 0 serves a
 * ChildLbState that has a current and a pending child picker. Updates from the pending child are
 * stored, and switchPending is called once the state is not CONNECTING. Updates from the current
 * child are forwarded while it is READY or while the pending child is the fallback. Kind 1
 * forwards through a ForwardingHelper, wrapping each picker, and attaches each new context to a
 * child entry looked up by its first address. Kind 2 records state on a FallbackState, starts its
 * health check and runs the scheduler on IDLE.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.util.HashMap;
import java.util.List;

public final class ChildLbStatePicker extends DelegatingScheduler {
    public final byte kind;
    public final Object owner;
    public Object picker;

    public ChildLbStatePicker(ChildLbOwner childLbOwner, BalancerHelper helper) {
        this.kind = (byte) 1;
        this.owner = childLbOwner;
        this.picker = new ForwardingHelper(helper);
    }

    /**
     * The kind 0 constructor leaves picker null. The caller must assign the child picker this
     * helper serves, because updateBalancingState compares it with the owner's pending and current
     * pickers.
     */
    public ChildLbStatePicker(ChildLbState childLbState) {
        this.kind = (byte) 0;
        this.owner = childLbState;
    }

    /**
     * For kind 2, owner and picker are the same FallbackState object.
     */
    public ChildLbStatePicker(FallbackState fallbackState) {
        this.kind = (byte) 2;
        FallbackState target = fallbackState;
        this.owner = target;
        this.picker = target;
    }

    @Override
    public final BalancerHelper getDelegate() {
        // Kind 0 delegates to the owner's helper, kind 1 to its own ForwardingHelper, and any
        // other kind to the fallback's health-check helper.
        switch (this.kind) {
            case 0:
                return ((ChildLbState) this.owner).helper;
            case 1:
                return (ForwardingHelper) this.picker;
            default:
                return ((FallbackState) this.picker).healthCheck.helper;
        }
    }

    @Override
    public final void updateBalancingState(ConnectivityState state, SubchannelPicker picker) {
        FallbackState ownerState;
        switch (this.kind) {
            case 0:
                ChildPicker childPicker =
                        (ChildPicker) this.picker;
                ChildPicker pendingPicker =
                        ((ChildLbState) this.owner).pendingPicker;
                // An update from the pending child is stored on the owner and is not forwarded to
                // the parent.
                if (childPicker
                        == pendingPicker) {
                    // readyFlag is passed to Assertions.check together with this message, which
                    // describes a pending child existing after the current one has left READY.
                    Assertions.check(
                            "there's pending lb while current lb has been out of READY",
                            ((ChildLbState) this.owner)
                                    .readyFlag);
                    ((ChildLbState) this.owner).state = state;
                    ((ChildLbState) this.owner).picker = picker;
                    // A pending child that is still CONNECTING stays pending. Any other state,
                    // such as READY or TRANSIENT_FAILURE, makes the owner call switchPending.
                    if (state != ConnectivityState.CONNECTING) {
                        ((ChildLbState) this.owner).switchPending();
                    }
                } else if (childPicker
                        == ((ChildLbState) this.owner)
                        .currentPicker) {
                    ChildLbState childLbState =
                            (ChildLbState) this.owner;
                    // readyFlag records whether the current child is READY; the pending branch
                    // above checks it.
                    boolean readyState = state == ConnectivityState.READY;
                    childLbState.readyFlag = readyState;
                    // The current child's update goes to the parent helper while it is READY, or
                    // whenever the pending child is the fallback. Otherwise the current child has
                    // left READY, and switchPending is called.
                    if (readyState
                            || pendingPicker
                            == ((ChildLbState) this.owner)
                            .fallbackPicker) {
                        ((ChildLbState) this.owner)
                                .helper
                                .updateBalancingState(
                                        state, picker);
                    } else {
                        ((ChildLbState) this.owner)
                                .switchPending();
                    }
                }
                // An update from a child that is neither the pending nor the current one matches
                // no branch and is ignored.
                return;
            // Each picker is wrapped in a PickerWrapper with flag 1 before it is forwarded.
            case 1:
                ((ForwardingHelper) this.picker)
                        .updateBalancingState(
                                state,
                                new PickerWrapper(picker, (byte) 1));
                return;
            default:
                FallbackState current =
                        (FallbackState) this.picker;
                // Once the fallback is SHUTDOWN, later updates no longer overwrite its state and
                // picker.
                if (current.state != ConnectivityState.SHUTDOWN) {
                    current.state = state;
                    current.picker = picker;
                    HealthCheck healthCheck =
                            current.healthCheck;
                    // The started flag guards start, so start is called only while the health
                    // check has not started.
                    if (!healthCheck.started) {
                        healthCheck.start();
                    }
                }
                // This check runs even after SHUTDOWN. The scheduler runs when the pending child
                // has not started and the new state is IDLE.
                ownerState = (FallbackState) this.owner;
                if (!ownerState.pendingChild.started
                        && state == ConnectivityState.IDLE) {
                    ownerState.scheduler.run();
                }
                return;
        }
    }

    @Override
    public DescriptorFactory createContext(AccessTokenRequest accessTokenRequest) {

        switch (this.kind) {
            case 1:
                // Kind 1 always returns a new ChildLbContextImpl. It attaches that context to an
                // existing entry only when the first address of the first address group is a key
                // in childPolicies.
                ChildLbOwner childLbOwner =
                        (ChildLbOwner) this.owner;
                HashMap hashMap = childLbOwner.childPolicies;
                ChildLbContextImpl c =
                        new ChildLbContextImpl(
                                (ChildLbOwner) this.owner,
                                accessTokenRequest,
                                (ForwardingHelper)
                                        this.picker);
                List list =
                        (List) accessTokenRequest.addressGroups;
                // hasAddresses is evaluated first, so list.get(0) and addresses.get(0) are reached
                // only when it returns true.
                if (ChildLbOwner.hasAddresses(list)
                        && hashMap.containsKey(
                        ((AddressGroup)
                                list.get(0))
                                .addresses.get(0))) {
                    ChildLbEntry childLbEntry =
                            (ChildLbEntry)
                                    hashMap.get(
                                            ((AddressGroup)
                                                    list.get(
                                                            0))
                                                    .addresses
                                                    .get(0));
                    childLbEntry.attach(c);
                    // The new context is started immediately only if the entry already had a
                    // pending context.
                    if (childLbEntry.pendingContext
                            != null) {
                        c.start();
                    }
                }
                return c;
            default:
                // Kinds 0 and 2 use the base implementation.
                return super.createContext(accessTokenRequest);
        }
    }
}
