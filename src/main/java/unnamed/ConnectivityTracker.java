/*
 * Records the latest gRPC connectivity state, starting at IDLE, and keeps a usable flag that
 * setState derives from each new state.
 */
package unnamed;

import io.grpc.ConnectivityState;

public final class ConnectivityTracker {
    public final DescriptorFactory helper;
    public ConnectivityState state;
    public PickerHolder picker;
    public boolean usable = false;

    public ConnectivityTracker(DescriptorFactory helper) {
        ConnectivityState initialState = ConnectivityState.IDLE;
        this.state = initialState;
        this.picker = PickerHolder.of(initialState);
        this.helper = helper;
    }

    public final void setState(ConnectivityState newState) {
        this.state = newState;
        // READY or TRANSIENT_FAILURE set usable to true, IDLE sets it false, and CONNECTING or
        // SHUTDOWN leave it as it was.
        if (newState != ConnectivityState.READY && this.state != ConnectivityState.TRANSIENT_FAILURE) {
            if (this.state == ConnectivityState.IDLE) {
                this.usable = false;
            }

        } else {
            this.usable = true;
        }
    }
}
