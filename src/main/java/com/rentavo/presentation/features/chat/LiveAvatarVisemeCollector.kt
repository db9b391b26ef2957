/*
 * Routes speech events to a live avatar session, passing each utterance's visemes and captions on
 * only while playout is active. The three Ref holders are shared with whoever builds the
 * collector, so playout state, the last forwarded index and one parked utterance persist across
 * events. An utterance that arrives before playout starts is parked, replacing any earlier one,
 * and is forwarded when playout turns on. When playout turns off, the parked utterance and the
 * index are cleared.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import unnamed.Logger
import unnamed.PlayoutActiveState
import unnamed.SpeechEvent
import unnamed.Utterance

/**
 * Collector used by [LiveAvatarVisemes.start]: forwards utterance visemes and
 * captions to the avatar while playout is active, and keeps the latest
 * utterance pending until playout starts.
 */
internal class LiveAvatarVisemeCollector(
    private val playoutActive: Ref.BooleanRef,
    private val avatarSession: LiveAvatarVisemes,
    private val lastIndex: Ref.IntRef,
    private val pendingVisemes: Ref.ObjectRef<Utterance?>,
) : FlowCollector<SpeechEvent> {
    private suspend fun handleUtterance(event: Utterance) {
        Logger.d(
            "livekit-avatar: utterance visemes=%s active=%s",
            event.visemes.size,
            playoutActive.element,
        )
        if (avatarSession.isDroppedForReplay(event.messageIndex)) return
        val index = event.messageIndex
        // Older utterances than the last forwarded one are dropped.
        if (index != null && index < lastIndex.element) return
        // An utterance with a null index passes the age check and leaves lastIndex unchanged; with
        // lastIndex at 5, index 4 is dropped but index 5 is forwarded again.
        index?.let { lastIndex.element = it }
        if (!playoutActive.element) {
            // lastIndex is already updated here, so an older utterance arriving later is dropped
            // even though this one has not been shown yet.
            pendingVisemes.element = event
            return
        }
        avatarSession.currentIndex.value = index
        if (event.visemes.isNotEmpty() && index != null) {
            avatarSession.avatar.pushVisemes(event.visemes, event.captions, index)
        }
        avatarSession.captions.showCaptions(event.captions)
    }

    private suspend fun handlePlayoutActive(event: PlayoutActiveState) {
        val active = event.active
        Logger.d("livekit-avatar: playout-active=%s", active)
        playoutActive.element = active
        val playing = avatarSession.playback.isPlaybackActive
        if (active) {
            val pending = pendingVisemes.element
            pendingVisemes.element = null
            // The parked utterance is discarded without being forwarded if local playback is
            // already active.
            if (!playing && pending != null) {
                val index = pending.messageIndex
                index?.let { lastIndex.element = it }
                avatarSession.currentIndex.value = index
                if (pending.visemes.isNotEmpty() && index != null) {
                    avatarSession.avatar.pushVisemes(pending.visemes, pending.captions, index)
                }
                avatarSession.captions.showCaptions(pending.captions)
            }
            return
        }
        pendingVisemes.element = null
        // Resetting to -1 lets any next index from 0 up pass the age check.
        lastIndex.element = -1
        if (playing) {
            avatarSession.currentIndex.value = null
        } else {
            avatarSession.reset()
        }
    }

    override suspend fun emit(value: SpeechEvent) {
        when (value) {
            is Utterance -> handleUtterance(value)
            is PlayoutActiveState -> handlePlayoutActive(value)
        }
    }
}
