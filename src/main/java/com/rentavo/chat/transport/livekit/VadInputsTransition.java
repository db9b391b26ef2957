package com.rentavo.chat.transport.livekit;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 sets captureSuspended to flag; any other mode sets captureReady to flag.
 */
public final class VadInputsTransition implements Function1 {

    public final byte mode;
    public final boolean flag;

    public VadInputsTransition(byte b, boolean z) {
        this.mode = b;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                VadInputs vadInputs = (VadInputs) obj;
                vadInputs.getClass();
                ServerVadState.Phase serverVadState$Phase = vadInputs.phase;
                boolean z = this.flag;
                // Suspending capture while Hearing drops the phase to Idle. Mask 55 replaces only
                // captureSuspended (8) and phase (64).
                if (z && serverVadState$Phase == ServerVadState.Phase.Hearing) {
                    serverVadState$Phase = ServerVadState.Phase.Idle;
                }
                return VadInputs.copy(vadInputs, false, false, false, z, false, false, serverVadState$Phase, 55);
            default:
                VadInputs vadInputs2 = (VadInputs) obj;
                vadInputs2.getClass();
                ServerVadState.Phase serverVadState$Phase2 = vadInputs2.phase;
                boolean z2 = this.flag;
                // Capture turning not ready while Hearing drops the phase to Idle. Mask 59
                // replaces only captureReady (4) and phase.
                if (!z2 && serverVadState$Phase2 == ServerVadState.Phase.Hearing) {
                    serverVadState$Phase2 = ServerVadState.Phase.Idle;
                }
                return VadInputs.copy(vadInputs2, false, false, z2, false, false, false, serverVadState$Phase2, 59);
        }
    }
}
