package com.rentavo.presentation.ui.screens.onboarding.quiz

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class HandleExampleClickCoroutine(
    private val viewModel: QuizViewModel,
    private val delay: Long,
    private val preparer: suspend (QuizCheckExample) -> Int,
    private val example: QuizCheckExample,
    private val resourceLookup: (QuizCheckExample) -> Int,
) {
    suspend operator fun invoke(scope: Job) {
        val result = runCatching {
            withContext(viewModel.dispatchers.io) {
                ExamplePrepCoroutine(viewModel, preparer, example, resourceLookup)()
            }
        }.onFailure {
            // runCatching also swallows cancellation, so this rethrows it first and only real
            // failures are logged.
            coroutineContext.ensureActive()
            Logger.error(it, "quiz preview prep failed")
            viewModel.pendingEnum = null
        }.getOrNull() ?: return
        val (resourceId, clipUrl, localVisemes) = result
        val speed = viewModel.settingsUseCase.getSettings(true).speed
        // Speaks only once the avatar session is ready; with no session it goes straight on.
        viewModel.avatarSession?.awaitReady()
        // Prefers the clip file and otherwise plays the raw resource through an android.resource
        // URI.
        val audioSource = clipUrl?.let { AudioSource.AudioPath(it) }
            ?: AudioSource.AudioUrl("android.resource://${viewModel.application.packageName}/$resourceId")
        val item = MediaItem(
            audioSource = audioSourcesOf(audioSource),
            localVisemes = localVisemes,
            playbackMode = PlaybackMode.Playing.toPlaybackModeState(),
            pauseDurationMs = delay,
            speed = speed,
        )
        viewModel.speakLogged(item)
    }
}
