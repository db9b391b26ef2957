package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.model.Speaker
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import com.rentavo.presentation.common.usecase.WordSelectionUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.ChatMarker
import unnamed.FeatureTogglesRef
import unnamed.Logger
import unnamed.PhraseSelectionState
import unnamed.RetainedPcmAudio
import unnamed.DeliveredClip
import unnamed.StoredAudioKey
import unnamed.WordSelectionResult
import unnamed.WordSelectionSaveAction

// One class backs three roles: phrase selection, stored audio url lookup and byte-stream
// clip playback. Each constructor fills the fields for its own role.
@Suppress("UNCHECKED_CAST")
class PhraseSelectionManager {
    val useCase: Any
    val result: Any
    val saving: Any
    val state: Any

    /**
     * Phrase-selection role. The state combines the selection, the captured count and the saving
     * flag. It stays shared for 5 s after the last collector leaves.
     */
    constructor(useCase: WordSelectionUseCase, featureToggles: FeatureTogglesRef, scope: CoroutineScope) {
        this.useCase = useCase
        val noSelection = WordSelectionResult.NoSelection
        val result = MutableStateFlow<WordSelectionResult>(noSelection)
        val saving = MutableStateFlow(false)
        this.result = result
        this.saving = saving
        // The toggle is read only when an upstream flow emits, so a toggle change on its own
        // produces no new state.
        state =
            combine(
                result,
                useCase.count,
                saving,
            ) { selection, capturedCount, isSaving ->
                PhraseSelectionState(isSaving, selection, featureToggles.seedInfinitiveDisplay, capturedCount > 0)
            }.stateIn(scope, SharingStarted.WhileSubscribed(5000), PhraseSelectionState(false, noSelection, false, false))
    }

    /**
     * Url-lookup role (the playback manager's). The state maps (message index, stream id) to an
     * already started lookup.
     */
    internal constructor(scope: CoroutineScope, chatId: String, repository: MessageAudioRepository) {
        this.useCase = scope
        this.result = chatId
        this.saving = repository
        this.state = LinkedHashMap<StoredAudioKey, Deferred<Result<String>>>()
    }

    /**
     * Clip-playback role: byte-stream clips play over the playback coordinator, which holds them
     * back while the screen is stopped or a replay is pending.
     */
    internal constructor(
        transport: ChatMarker,
        player: ChatPlaybackManager,
        captureController: ServerVadCoordinator,
        gate: RentavoPlaybackCoordinator,
        scope: CoroutineScope,
    ) {
        this.useCase = transport
        this.result = player
        this.saving = captureController
        this.state = gate
    }

    /**
     * Url-lookup role: starts looking up the stored audio url of the tutor's utterance (its message
     * index and stream id) in the playback manager's scope, so a replay can await it.
     */
    fun start(utteranceIndex: Int, sourceId: String) {
        val lookups = state as HashMap<StoredAudioKey, Deferred<Result<String>>>
        lookups[StoredAudioKey(utteranceIndex, sourceId)] = (useCase as CoroutineScope).async {
            (saving as MessageAudioRepository).updateMessageAudioLocation(result as String, utteranceIndex, Speaker.Rentavo)
        }
    }

    /** The stream id of the newest lookup started for the message: the id of its audio. */
    fun audioIdOf(messageIndex: Int): String? =
        (state as HashMap<StoredAudioKey, *>).keys.lastOrNull { it.messageIndex == messageIndex }?.streamId

    /**
     * Returns null when no lookup exists for the key, when the lookup failed (logged), or when the
     * awaited Deferred was cancelled.
     */
    suspend fun resolveAudioLocation(messageIndex: Int, streamId: String): String? {
        val uploadOwner =
            (state as HashMap<StoredAudioKey, Deferred<Result<String>>>)[StoredAudioKey(messageIndex, streamId)]
                ?: return null
        return try {
            val lookup = uploadOwner.await()
            lookup.exceptionOrNull()?.let {
                Logger.warn(it, "Early stored audio url lookup failed for message=%d", messageIndex)
            }
            lookup.getOrNull()
        } catch (e: CancellationException) {
            // Rethrows only if the calling coroutine itself is cancelled. Cancellation of the
            // lookup alone yields null.
            currentCoroutineContext().ensureActive()
            null
        }
    }

    fun reset() {
        (result as MutableStateFlow<WordSelectionResult>).value = WordSelectionResult.NoSelection
    }

    internal suspend fun handle(clip: DeliveredClip) {
        val player = result as ChatPlaybackManager
        val gate = state as RentavoPlaybackCoordinator
        // The clip is cached and its upload requested before any playback check, so skipped clips
        // stay available.
        player.audioCache.byMessageId[clip.messageId] = RetainedPcmAudio(clip.audioPath, clip.payload)
        player.captionsHelper.start(clip.messageId, clip.audioPath)
        val index = clip.messageId
        // An already-played clip is stored but never replayed.
        if (player.isAudioPlayed(index)) {
            return
        }
        // While capture or other audio is busy the clip is only kept in the cache.
        if (gate.isScreenStopped || isAudioBusy()) {
            Logger.debug("Byte-stream clip retained only idx=%d", index)
            return
        }
        // While a replay is pending, only a clip the replay yields to as newer live audio plays.
        // With none pending, any clip plays.
        if (gate.hasActiveReplay && !gate.yieldReplayToNewerLive(index)) {
            return
        }
        // The busy check is passed as a lambda, not the result computed above: the clip starts only
        // if nothing became busy while the capture closed.
        player.playLiveClip(clip, (saving as ServerVadCoordinator)::closeCapture) { !isAudioBusy() }
    }

    /**
     * Busy while speaking or while the transport's mic is open (capture active).
     */
    internal fun isAudioBusy(): Boolean {
        if ((result as ChatPlaybackManager).rentavoSpeech.value != RentavoSpeech.Speaking) {
            return (useCase as LiveKitConversationTransport).micOpen.value
        }
        return true
    }

    // Non-global selections are saved in the context scope.
    suspend fun save(): WordSelectionSaveAction {
        // Without an actual selection nothing changes and the save is Ignored.
        val selection =
            (result as StateFlow<*>).value as? WordSelectionResult.Selection ?: return WordSelectionSaveAction.Ignored
        val isGlobalWord = !(state as StateFlow<PhraseSelectionState>).value.hasMatchedForm
        val result = (useCase as WordSelectionUseCase).add(selection.source.canonicalId, isGlobalWord = isGlobalWord)
        // The selection is cleared whether or not add succeeded, so a failed save needs a new
        // selection.
        reset()
        return if (result.isSuccess) {
            if (isGlobalWord) WordSelectionSaveAction.Global else WordSelectionSaveAction.Contextual
        } else {
            // A failed Result always holds an exception, so the non-null assertion holds.
            WordSelectionSaveAction.Failure(result.exceptionOrNull()!!)
        }
    }
}
