/*
 * Update function from old VadInputs to new, picked by mode. Mode 0 sets captureSuspended from
 * flag, and any other mode sets captureReady from flag. A Hearing phase falls back to Idle when
 * suspended becomes true or ready becomes false; other phases are kept.
 */
package com.rentavo.chat.transport.livekit;

import kotlin.jvm.functions.Function1;

public final class VadInputsTransition implements Function1 {

    public final byte mode;
    public final boolean flag;

    public VadInputsTransition(byte mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object inputs) {
        switch (this.mode) {
            case 0:
                VadInputs vadInputs = (VadInputs) inputs;
                vadInputs.getClass();
                ServerVadState.Phase phase = vadInputs.phase;
                boolean suspended = this.flag;
                if (suspended && phase == ServerVadState.Phase.Hearing) {
                    phase = ServerVadState.Phase.Idle;
                }
                // 55 = 1+2+4+16+32 keeps every flag but captureSuspended; phase is set to the
                // value computed above, the current phase unless it was reset.
                return VadInputs.copy(vadInputs, false, false, false, suspended, false, false, phase, 55);
            default:
                VadInputs readyInputs = (VadInputs) inputs;
                readyInputs.getClass();
                ServerVadState.Phase readyPhase = readyInputs.phase;
                boolean ready = this.flag;
                if (!ready && readyPhase == ServerVadState.Phase.Hearing) {
                    readyPhase = ServerVadState.Phase.Idle;
                }
                // 59 keeps every flag but captureReady. Example: ready false while Hearing gives
                // Idle with captureReady false.
                return VadInputs.copy(readyInputs, false, false, ready, false, false, false, readyPhase, 59);
        }
    }
}
