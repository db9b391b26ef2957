package com.rentavo.presentation.features.chat;

import com.rentavo.presentation.player.PlaybackSession;

import kotlinx.coroutines.channels.BufferOverflow;

import unnamed.DistinctFlow;
import unnamed.FlowCombiners;
import unnamed.FlowFactories;
import unnamed.FlowOperators;
import unnamed.ReadOnlySharedFlow;
import unnamed.ReadOnlyStateFlow;
import unnamed.SharedFlowFactories;

/**
 * Holds the local playback state, the capture events, and whether capture is currently blocked.
 */
public final class ChatPlaybackState {
    public final kotlinx.coroutines.flow.t playbackState = FlowFactories.mutableStateFlow(LocalRentavoPlayback.Idle);
    public final ReadOnlyStateFlow playbackStateFlow = kotlinx.coroutines.flow.d.a(playbackState);
    /**
     * Uses BufferOverflow.DROP_OLDEST, so emitting never waits. When the buffer is full, the
     * oldest pending event is dropped.
     */
    public final kotlinx.coroutines.flow.q captureEvents =
            SharedFlowFactories.mutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST, 1);
    public final ReadOnlySharedFlow captureEventStream = new ReadOnlySharedFlow(captureEvents);
    public final kotlinx.coroutines.flow.t blockingState = FlowFactories.mutableStateFlow(Boolean.FALSE);
    public final DistinctFlow isBlockingCapture;

    public ChatPlaybackState(final PlaybackSession playbackSessionHolder) {
        // Recomputed from the session's playing and active states plus the local blocking flag.
        // distinct suppresses repeated equal values.
        isBlockingCapture =
                FlowOperators.distinct(
                        FlowCombiners.combine(
                                playbackSessionHolder.playingState,
                                playbackSessionHolder.activeState,
                                blockingState,
                                new LiveClipPlaybackState$isLocalPlaybackBlockingCapture$1(4, null)));
    }

    /**
     * Updates the local blocking flag, which feeds isBlockingCapture.
     */
    public final void setBlocking(boolean blocked) {
        Boolean value = blocked;
        blockingState.j(null, value);
    }
}
