/*
 * Holds a player being preloaded for one source, together with the job loading it and the flags
 * that track whether it is playing and whether it has been adopted or released.
 */
package com.rentavo.media.playback.impl;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ByteSource;
import unnamed.PlayerHolder;

public final class PreloadedMedia {
    public final ByteSource source;
    public final PlayerHolder session;
    public final Job loadJob;
    /// Invoked with this media when it is released before being adopted.
    public final Function1 onEvict;
    /**
     * Starts false; MediaPreloader updates it from the player's listener until adoption or release
     * detaches that listener.
     */
    public final MutableStateFlow<Boolean> inUse;
    /**
     * Starts PENDING and changes at most once, to RELEASED on release or ADOPTED on adoption;
     * adoption throws in either of those states.
     */
    public PreloadedMediaState state;

    public PreloadedMedia(ByteSource source, PlayerHolder session, Job loadJob, Function1 onEvict) {
        source.getClass();
        this.source = source;
        this.session = session;
        this.loadJob = loadJob;
        this.onEvict = onEvict;
        this.inUse = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.state = PreloadedMediaState.PENDING;
    }
}
