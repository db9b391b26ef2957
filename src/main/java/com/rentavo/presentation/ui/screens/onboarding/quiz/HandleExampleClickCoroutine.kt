/*
 * Handles a tap on a quiz example: preparation runs on the IO dispatcher, then, once the avatar
 * session is ready, a media item is handed to the view model to speak. A failed preparation is
 * logged and clears the pending example.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.FilePathSource
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.Url

internal class HandleExampleClickCoroutine(
    private val viewModel: QuizViewModel,
    private val delay: Long,
    private val preparer: suspend (Enum<*>) -> Int,
    private val example: Enum<*>,
    private val resourceLookup: (Enum<*>) -> Int,
) {
    suspend operator fun invoke(job: Job) {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ExamplePrepCoroutine(viewModel, preparer, example, resourceLookup)()
            }
        }.onFailure {
            // Rethrows if this coroutine was cancelled, so a cancellation is neither logged as a
            // failure nor clears the pending example.
            coroutineContext.ensureActive()
            LogHolder.logger.error(it, "quiz preview prep failed")
            viewModel.pendingEnum = null
        }.getOrNull() ?: return
        val (resourceId, clipUrl, localVisemes) = result
        viewModel.avatarSession?.awaitReady()
        // A prepared clip file path is preferred; without one, the resource plays through an
        // android.resource URI built from the package name and the resource id.
        val audioSource = clipUrl?.let { FilePathSource(it) }
            ?: Url("android.resource://${viewModel.application.packageName}/$resourceId")
        // The sample plays at its own speed, after a pause of delay milliseconds.
        val item = MediaItem(
            source = audioSource,
            visemes = localVisemes,
            leadingSilence = delay.milliseconds,
        )
        viewModel.speakLogged(item)
    }
}
