package com.rentavo.chat.transport.livekit;

import unnamed.HashUtils;
import unnamed.StringUtils3;

/**
 * Inputs of the server VAD state.
 */
public final class VadInputs {

    public final boolean serverVad;
    public final boolean detectorReady;
    public final boolean captureReady;
    public final boolean captureSuspended;
    public final boolean roomConnected;
    public final boolean micOpen;
    public final ServerVadState.Phase phase;

    /**
     * Mask bit 1 defaults serverVad to false and bit 8 defaults captureSuspended to false; all
     * other flags start false and the phase starts Idle.
     */
    public VadInputs(int i, boolean z, boolean z2) {
        this((i & 1) != 0 ? false : z, false, false, (i & 8) != 0 ? false : z2, false, false, ServerVadState.Phase.Idle);
    }

    /**
     * Copies with the given values; a set bit in the mask keeps the current field instead.
     */
    public static VadInputs copy(VadInputs vadInputs, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, ServerVadState.Phase serverVadState$Phase, int i) {
        // Bits are 1 serverVad, 2 detectorReady, 4 captureReady, 8 captureSuspended, 16
        // roomConnected, 32 micOpen, 64 phase. So 63 keeps all booleans and takes the new phase,
        // and 55 also takes captureSuspended.
        boolean z7 = (i & 1) != 0 ? vadInputs.serverVad : z;
        boolean z8 = (i & 2) != 0 ? vadInputs.detectorReady : z2;
        boolean z9 = (i & 4) != 0 ? vadInputs.captureReady : z3;
        boolean z10 = (i & 8) != 0 ? vadInputs.captureSuspended : z4;
        boolean z11 = (i & 16) != 0 ? vadInputs.roomConnected : z5;
        boolean z12 = (i & 32) != 0 ? vadInputs.micOpen : z6;
        ServerVadState.Phase serverVadState$Phase2 = (i & 64) != 0 ? vadInputs.phase : serverVadState$Phase;
        vadInputs.getClass();
        // A null resulting phase throws NullPointerException.
        serverVadState$Phase2.getClass();
        return new VadInputs(z7, z8, z9, z10, z11, z12, serverVadState$Phase2);
    }

    /**
     * Equal only when all seven fields match, with the phase compared by reference.
     */
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof VadInputs)) return false;
        VadInputs vadInputs = (VadInputs) obj;
        if (this.serverVad != vadInputs.serverVad) return false;
        if (this.detectorReady != vadInputs.detectorReady) return false;
        if (this.captureReady != vadInputs.captureReady) return false;
        if (this.captureSuspended != vadInputs.captureSuspended) return false;
        if (this.roomConnected != vadInputs.roomConnected) return false;
        if (this.micOpen != vadInputs.micOpen) return false;
        return this.phase == vadInputs.phase;
    }

    /**
     * Uses all seven fields to stay consistent with equals; any new field must go into both.
     */
    public final int hashCode() {
        return this.phase.hashCode() + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.serverVad) * 31, 31, this.detectorReady), 31, this.captureReady), 31, this.captureSuspended), 31, this.roomConnected), 31, this.micOpen);
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder("Inputs(serverVad=");
        sb.append(this.serverVad);
        sb.append(", detectorReady=");
        sb.append(this.detectorReady);
        sb.append(", captureReady=");
        StringUtils3.appendBooleanPair(sb, this.captureReady, ", captureSuspended=", this.captureSuspended, ", roomConnected=");
        StringUtils3.appendBooleanPair(sb, this.roomConnected, ", micOpen=", this.micOpen, ", phase=");
        return sb.append(this.phase).append(")").toString();
    }

    public VadInputs(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, ServerVadState.Phase serverVadState$Phase) {
        this.serverVad = z;
        this.detectorReady = z2;
        this.captureReady = z3;
        this.captureSuspended = z4;
        this.roomConnected = z5;
        this.micOpen = z6;
        this.phase = serverVadState$Phase;
    }
}
