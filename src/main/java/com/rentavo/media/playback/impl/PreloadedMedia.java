package com.rentavo.media.playback.impl;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.t;

import unnamed.ByteSource;
import unnamed.LogEventDroppedBuilder;
import unnamed.c70;
import unnamed.l09;

/**
 * Moves from PENDING to ADOPTED when a session takes it, or to RELEASED when released while
 * pending.
 */
public final class PreloadedMedia {
    public final ByteSource source;
    public final LogEventDroppedBuilder session;
    public final l09 loadJob;
    /// Invoked with this media when it is released before being adopted.
    public final Function1 onEvict;
    /**
     * Starts as false.
     */
    public final t inUse;
    /**
     * Starts PENDING. adoptSession and release are what move it on.
     */
    public ExoPreloadedMedia$LifecycleState state;

    public PreloadedMedia(ByteSource source, LogEventDroppedBuilder session, l09 loadJob, Function1 onEvict) {
        source.getClass();
        this.source = source;
        this.session = session;
        this.loadJob = loadJob;
        this.onEvict = onEvict;
        Boolean valueOf = Boolean.FALSE;
        this.inUse = c70.h(valueOf);
        this.state = ExoPreloadedMedia$LifecycleState.PENDING;
    }
}
