package com.rentavo.presentation.features.chat

import android.app.Application
import com.rentavo.app.R
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.presentation.player.playSoundOnce
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import unnamed.LogHolder

internal class ChatSoundPlayer(
    private val application: Application,
    private val useCase: SmoothTransitionUseCase,
    private val thinkingId: Int,
    private val playingState: MutableStateFlow<Boolean>
) {
    private suspend fun playRentavoStartThinking(generation: Int) {
        // Returns before the playing flag is set, so the flag is left untouched when sound effects
        // are off.
        if (!useCase.canPlayLessonSoundEffects()) return
        playingState.value = true
        try {
            val result =
                try {
                    Result.success(
                        withTimeoutOrNull(3_000.milliseconds) {
                            application.applicationContext.playSoundOnce(R.raw.pop_2, "start-thinking")
                        }
                    )
                } catch (e: Throwable) {
                    // A cancelled coroutine rethrows here instead of reporting a failure.
                    coroutineContext.ensureActive()
                    // Other errors are kept as a failure and logged, not rethrown.
                    Result.failure(e)
                }
            // withTimeoutOrNull yields null once the 3-second limit passes, so a timeout is logged
            // as a warning rather than an error.
            if (result.isSuccess && result.getOrNull() == null) {
                LogHolder.logger.warn("start-thinking cue timed out")
            }
            result.exceptionOrNull()?.let {
                LogHolder.logger.error(it, "start-thinking cue failed")
            }
        } finally {
            // Runs after success, timeout, failure or cancellation, but clears the playing flag
            // only when generation equals thinkingId. Otherwise the flag stays true.
            if (thinkingId == generation) {
                playingState.value = false
            }
        }
    }

    private suspend fun playMicroWin(type: ChatMicroWinInfo.Type?) {
        if (!useCase.canPlayLessonSoundEffects()) return
        val rawRes =
            when (type) {
                // An untyped win falls back to the same cue as a perfect message.
                null -> R.raw.sound_progress_1
                ChatMicroWinInfo.Type.PERSISTENCE -> R.raw.win_word_2
                ChatMicroWinInfo.Type.ACCURACY -> R.raw.win_perfect_1
                ChatMicroWinInfo.Type.NEW_VOCABULARY ->
                    R.raw.sound_win_daily_word
                ChatMicroWinInfo.Type.TONE ->R.raw.sound_win_daily_word
            }
        application.applicationContext.playSoundOnce(rawRes, type?.name ?: "micro-win-without-type")
    }

    private suspend fun playPerfectMessage() {
        if (!useCase.canPlayLessonSoundEffects()) return
        application.applicationContext.playSoundOnce(
            R.raw.sound_progress_1,
            "perfect-message"
        )
    }

}
