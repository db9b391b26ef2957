/*
 * Plays short chat sound cues, each gated on whether the use case allows lesson sound effects. The
 * start-thinking cue runs as a cancellable job on the given scope, with a three second timeout,
 * and publishes a playing flag through playingFlow. A generation counter decides which cue may
 * clear that flag. Micro-win and perfect-message cues are suspend calls the caller awaits
 * directly, and they never touch the flag. stopAll clears the flag and cancels the stored jobs.
 */
package com.rentavo.presentation.features.chat

import android.app.Application
import com.rentavo.app.R
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.presentation.player.playSoundOnce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import unnamed.LogHolder

class ChatSoundPlayer(
    private val application: Application,
    private val useCase: SmoothTransitionUseCase,
    val scope: CoroutineScope,
) {
    private val playingState = MutableStateFlow(false)
    val playingFlow: StateFlow<Boolean> = playingState.asStateFlow()
    var thinkingJob: Job? = null
    var listeningJob: Job? = null
    var speakingJob: Job? = null
    /**
     * Generation of the latest start-thinking request, used so that an older cancelled cue cannot
     * clear the flag set by a newer one.
     */
    private var thinkingId = 0

    fun stopAll() {
        playingState.value = false
        thinkingJob?.cancel()
        speakingJob?.cancel()
        listeningJob?.cancel()
    }

    fun playRentavoStartThinking() {
        // The previous cue is cancelled before the generation is bumped, so at most one
        // start-thinking job is stored at a time.
        thinkingJob?.cancel()
        val id = ++thinkingId
        thinkingJob = scope.launch { playRentavoStartThinking(id) }
    }

    private suspend fun playRentavoStartThinking(generation: Int) {
        // Returns before the playing flag is set. The flag is cleared so that an earlier cue
        // cancelled by this call does not leave it set when sound effects are off.
        if (!useCase.canPlayLessonSoundEffects()) {
            playingState.value = false
            return
        }
        playingState.value = true
        try {
            val result =
                try {
                    Result.success(
                        withTimeoutOrNull(3_000.milliseconds) {
                            playSoundOnce(application.applicationContext, R.raw.pop_2, "start-thinking")
                        }
                    )
                } catch (e: Throwable) {
                    // A cancelled coroutine rethrows here instead of reporting a failure.
                    coroutineContext.ensureActive()
                    Result.failure(e)
                }
            // withTimeoutOrNull yields null when the three second limit expires, so a success
            // holding null is logged as a timeout.
            if (result.isSuccess && result.getOrNull() == null) {
                LogHolder.logger.warn("start-thinking cue timed out")
            }
            result.exceptionOrNull()?.let {
                LogHolder.logger.error(it, "start-thinking cue failed")
            }
        } finally {
            // Example: cue 1 is running and a new request raises thinkingId to 2. Cue 1's finally
            // block then sees 2 != 1 and leaves the flag set for cue 2.
            if (thinkingId == generation) {
                playingState.value = false
            }
        }
    }

    suspend fun playMicroWin(type: ChatMicroWinInfo.Type?) {
        if (!useCase.canPlayLessonSoundEffects()) return
        val rawRes =
            when (type) {
                // A null type falls back to the generic progress sound and the
                // "micro-win-without-type" log tag.
                null -> R.raw.sound_progress_1
                ChatMicroWinInfo.Type.Word -> R.raw.win_word_2
                ChatMicroWinInfo.Type.Phrase -> R.raw.win_perfect_1
                ChatMicroWinInfo.Type.DailyWord ->
                    R.raw.sound_win_daily_word
                ChatMicroWinInfo.Type.Challenge ->R.raw.sound_win_daily_word
            }
        playSoundOnce(application.applicationContext, rawRes, type?.name ?: "micro-win-without-type")
    }

    suspend fun playPerfectMessage() {
        if (!useCase.canPlayLessonSoundEffects()) return
        playSoundOnce(
            application.applicationContext,
            R.raw.sound_progress_1,
            "perfect-message"
        )
    }

}
