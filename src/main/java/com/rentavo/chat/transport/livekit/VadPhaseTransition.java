package com.rentavo.chat.transport.livekit;

import kotlin.jvm.functions.Function1;

/**
 * Phase steps on VadInputs. Mask 63 keeps all six booleans and replaces only the phase.
 */
public final class VadPhaseTransition implements Function1 {

    public final byte mode;

    public VadPhaseTransition(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                VadInputs vadInputs = (VadInputs) obj;
                vadInputs.getClass();
                ServerVadState.Phase serverVadState$Phase = vadInputs.phase;
                // Clears serverVad and detectorReady (mask 60) and turns Hearing into Idle; other
                // phases are kept.
                return VadInputs.copy(vadInputs, false, false, false, false, false, false, serverVadState$Phase == ServerVadState.Phase.Hearing ? ServerVadState.Phase.Idle : serverVadState$Phase, 60);
            case 1:
                VadInputs vadInputs2 = (VadInputs) obj;
                vadInputs2.getClass();
                // Without server VAD the same instance is returned unchanged.
                return vadInputs2.serverVad ? VadInputs.copy(vadInputs2, false, false, false, false, false, false, ServerVadState.Phase.Transcribing, 63) : vadInputs2;
            case 2:
                VadInputs vadInputs3 = (VadInputs) obj;
                vadInputs3.getClass();
                // Any phase other than Hearing, Transcribing included, becomes Idle; Hearing is
                // kept.
                return vadInputs3.phase != ServerVadState.Phase.Hearing ? VadInputs.copy(vadInputs3, false, false, false, false, false, false, ServerVadState.Phase.Idle, 63) : vadInputs3;
            default:
                VadInputs vadInputs4 = (VadInputs) obj;
                vadInputs4.getClass();
                return vadInputs4.serverVad ? VadInputs.copy(vadInputs4, false, false, false, false, false, false, ServerVadState.Phase.Hearing, 63) : vadInputs4;
        }
    }
}
