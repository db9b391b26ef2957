package com.rentavo.presentation.player

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CacheConfig
import unnamed.PlaybackEvent
import unnamed.VideoSession

class VideoSessionHolder {
    private class Start(
        private val config: CacheConfig,
        private val holder: VideoSessionHolder,
    ) {
        suspend fun run(scope: CoroutineScope) {
            val mirrorJob =
                scope.launch {
                    // The mirror starts first so events during playback reach playbackState.
                    Mirror(
                        config = config,
                        holder = holder,
                    ).run()
                }

            // config.completion must be a CompletableDeferred, or this cast throws.
            val playbackEvent = (config.completion as CompletableDeferred<PlaybackEvent>).await()

            // The mirror collects a flow that never completes, so it has to be cancelled
            mirrorJob.cancelAndJoin()

            // Written only after the mirror is joined, so a late mirrored event cannot overwrite
            // the final one.
            holder.playbackState.value = playbackEvent
            holder.sessionState.value = null
        }
    }

    private class Mirror(
        private val config: CacheConfig,
        private val holder: VideoSessionHolder,
    ) {
        suspend fun run() {
            (config.session as VideoSession)
                .events()
                .collect(FlowCollector { holder.playbackState.value = it })
        }
    }
}
