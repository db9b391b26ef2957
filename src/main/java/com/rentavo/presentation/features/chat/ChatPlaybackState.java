/*
 * Holds chat playback state as flows: a LocalRentavoPlayback state starting at Idle, a capture
 * event stream, and a derived flag for when capture is blocked. Each mutable flow is exposed
 * through a read-only view, and setBlocking feeds the local flag into the derived flow.
 */
package com.rentavo.presentation.features.chat;

import com.rentavo.presentation.player.PlaybackSessionHolder;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.VideoSession;

public final class ChatPlaybackState {
    public final MutableStateFlow<LocalRentavoPlayback> playbackState = StateFlowKt.MutableStateFlow(LocalRentavoPlayback.Idle);
    public final StateFlow<LocalRentavoPlayback> playbackStateFlow = FlowKt.asStateFlow(playbackState);
    /**
     * No replay and one extra slot with DROP_OLDEST, so emitting never suspends and a pending
     * event is replaced by a newer one. Events emitted while nothing collects are lost.
     */
    public final MutableSharedFlow<kotlin.Unit> captureEvents =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final SharedFlow<kotlin.Unit> captureEventStream = FlowKt.asSharedFlow(captureEvents);
    public final MutableStateFlow<Boolean> blockingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final Flow<Boolean> isBlockingCapture;

    public ChatPlaybackState(final PlaybackSessionHolder playbackSessionHolder) {
        // Recomputed from the session's playing and active states plus the local blocking flag:
        // capture is blocked while a local session is open (loading or playing), while it plays,
        // or while the flag is set. distinct suppresses repeated equal values.
        isBlockingCapture =
                FlowKt.distinctUntilChanged(
                        FlowKt.<Boolean, VideoSession, Boolean, Boolean>combine(
                                playbackSessionHolder.getPlayingFlowReadOnly(),
                                playbackSessionHolder.getPlayerFlowReadOnly(),
                                blockingState,
                                (playing, activeSession, blocking, continuation) ->
                                        playing || activeSession != null || blocking));
    }

    /**
     * Setting the same value again emits nothing new, since a StateFlow ignores equal values.
     */
    public final void setBlocking(boolean blocked) {
        blockingState.setValue(blocked);
    }
}
