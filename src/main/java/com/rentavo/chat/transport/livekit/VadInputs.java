/*
 * Immutable value holding the inputs to the server VAD state: six flags and the current phase. New
 * values come from copy, which takes a bit mask whose set bits keep the current field, so a caller
 * names only the fields it replaces. The transition functions in this package use it that way.
 * equals compares all seven fields and hashCode folds them all in, so inputs with the same flags
 * and phase compare equal.
 */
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
     * A set bit 1 in the mask forces serverVad to false and bit 8 forces captureSuspended to
     * false. Every other flag starts false and phase starts Idle. Example: mask 9 with serverVad
     * true gives all flags false.
     */
    public VadInputs(int defaultsMask, boolean serverVad, boolean captureSuspended) {
        this((defaultsMask & 1) != 0 ? false : serverVad, false, false, (defaultsMask & 8) != 0 ? false : captureSuspended, false, false, ServerVadState.Phase.Idle);
    }

    /**
     * Copies with the given values; a set bit in the mask keeps the current field instead.
     */
    public static VadInputs copy(VadInputs vadInputs, boolean serverVad, boolean detectorReady, boolean captureReady, boolean captureSuspended, boolean roomConnected, boolean micOpen, ServerVadState.Phase phase, int keepMask) {
        // Bits follow declaration order: 1 serverVad, 2 detectorReady, 4 captureReady, 8
        // captureSuspended, 16 roomConnected, 32 micOpen, 64 phase. Example: 59 = 1+2+8+16+32
        // keeps all but captureReady and phase.
        boolean newServerVad = (keepMask & 1) != 0 ? vadInputs.serverVad : serverVad;
        boolean newDetectorReady = (keepMask & 2) != 0 ? vadInputs.detectorReady : detectorReady;
        boolean newCaptureReady = (keepMask & 4) != 0 ? vadInputs.captureReady : captureReady;
        boolean newCaptureSuspended = (keepMask & 8) != 0 ? vadInputs.captureSuspended : captureSuspended;
        boolean newRoomConnected = (keepMask & 16) != 0 ? vadInputs.roomConnected : roomConnected;
        boolean newMicOpen = (keepMask & 32) != 0 ? vadInputs.micOpen : micOpen;
        ServerVadState.Phase newPhase = (keepMask & 64) != 0 ? vadInputs.phase : phase;
        vadInputs.getClass();
        // Throws NullPointerException when the resulting phase is null, so copy never returns one.
        newPhase.getClass();
        return new VadInputs(newServerVad, newDetectorReady, newCaptureReady, newCaptureSuspended, newRoomConnected, newMicOpen, newPhase);
    }

    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof VadInputs)) return false;
        VadInputs vadInputs = (VadInputs) other;
        if (this.serverVad != vadInputs.serverVad) return false;
        if (this.detectorReady != vadInputs.detectorReady) return false;
        if (this.captureReady != vadInputs.captureReady) return false;
        if (this.captureSuspended != vadInputs.captureSuspended) return false;
        if (this.roomConnected != vadInputs.roomConnected) return false;
        if (this.micOpen != vadInputs.micOpen) return false;
        return this.phase == vadInputs.phase;
    }

    public final int hashCode() {
        // Starts from serverVad's hash times 31 and folds each later flag in through combine with
        // 31; phase's hash is added last without a multiplier.
        return this.phase.hashCode() + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.serverVad) * 31, 31, this.detectorReady), 31, this.captureReady), 31, this.captureSuspended), 31, this.roomConnected), 31, this.micOpen);
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder("Inputs(serverVad=");
        sb.append(this.serverVad);
        sb.append(", detectorReady=");
        sb.append(this.detectorReady);
        sb.append(", captureReady=");
        // The labels passed in keep the same name=value layout as the appends above, ending just
        // before the phase value.
        StringUtils3.appendBooleanPair(sb, this.captureReady, ", captureSuspended=", this.captureSuspended, ", roomConnected=");
        StringUtils3.appendBooleanPair(sb, this.roomConnected, ", micOpen=", this.micOpen, ", phase=");
        return sb.append(this.phase).append(")").toString();
    }

    /**
     * phase is not null-checked here; copy is the path that checks it.
     */
    public VadInputs(boolean serverVad, boolean detectorReady, boolean captureReady, boolean captureSuspended, boolean roomConnected, boolean micOpen, ServerVadState.Phase phase) {
        this.serverVad = serverVad;
        this.detectorReady = detectorReady;
        this.captureReady = captureReady;
        this.captureSuspended = captureSuspended;
        this.roomConnected = roomConnected;
        this.micOpen = micOpen;
        this.phase = phase;
    }
}
