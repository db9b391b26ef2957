package com.rentavo.presentation.player

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import unnamed.PlaybackEvent
import unnamed.StateCollector
import unnamed.VideoSession

class PlaybackSessionHolder {
    internal class PlayTracked(
        private val video: VideoSession,
        private val holder: PlaybackSessionHolder,
        private val completion: CompletableDeferred<PlaybackEvent>,
    ) {
        /**
         * Suspends for as long as the events flow keeps emitting.
         */
        suspend fun run() {
            video
                .events()
                .collect(
                    StateCollector(holder, video, completion, 5),
                )
        }
    }

    private object Special {
        suspend fun FlowCollector<Any?>.transform(value: VideoSession?) {
            // A null session gives an empty flow, so emitAll returns at once without emitting.
            val events = value?.playbackEvents() ?: emptyFlow()

            emitAll(events)
        }
    }
}
