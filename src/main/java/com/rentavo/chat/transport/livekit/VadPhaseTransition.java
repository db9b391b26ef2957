/*
 * Phase update from old VadInputs to new, picked by mode. Mode 0 turns Hearing into Idle and
 * clears serverVad and detectorReady. Mode 1 sets Transcribing and any other mode beyond 2 sets
 * Hearing, both only when serverVad is true. Mode 2 sets Idle unless the phase is Hearing. When a
 * mode's condition does not hold, the input instance itself is returned.
 */
package com.rentavo.chat.transport.livekit;

import kotlin.jvm.functions.Function1;

public final class VadPhaseTransition implements Function1 {

    public final byte mode;

    public VadPhaseTransition(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object inputs) {
        switch (this.mode) {
            case 0:
                VadInputs vadInputs = (VadInputs) inputs;
                vadInputs.getClass();
                ServerVadState.Phase phase = vadInputs.phase;
                // 60 = 4+8+16+32 leaves bits 1 and 2 unset, so serverVad and detectorReady take
                // the false arguments, and phase is always replaced.
                return VadInputs.copy(vadInputs, false, false, false, false, false, false, phase == ServerVadState.Phase.Hearing ? ServerVadState.Phase.Idle : phase, 60);
            case 1:
                VadInputs transcribingInputs = (VadInputs) inputs;
                transcribingInputs.getClass();
                // 63 keeps all six flags, so only the phase changes.
                return transcribingInputs.serverVad ? VadInputs.copy(transcribingInputs, false, false, false, false, false, false, ServerVadState.Phase.Transcribing, 63) : transcribingInputs;
            case 2:
                VadInputs idleInputs = (VadInputs) inputs;
                idleInputs.getClass();
                // A Hearing phase is left as is; any other phase, even one already Idle, yields a
                // new Idle copy.
                return idleInputs.phase != ServerVadState.Phase.Hearing ? VadInputs.copy(idleInputs, false, false, false, false, false, false, ServerVadState.Phase.Idle, 63) : idleInputs;
            default:
                VadInputs hearingInputs = (VadInputs) inputs;
                hearingInputs.getClass();
                // Reached for every mode other than 0, 1 and 2.
                return hearingInputs.serverVad ? VadInputs.copy(hearingInputs, false, false, false, false, false, false, ServerVadState.Phase.Hearing, 63) : hearingInputs;
        }
    }
}
