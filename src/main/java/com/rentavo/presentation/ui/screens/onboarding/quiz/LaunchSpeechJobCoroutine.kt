/*
 * Runs a speech block only after the given job has completed, and hands that block this
 * coroutine's own job.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext

internal class LaunchSpeechJobCoroutine(
    private val job: Job,
    private val speech: suspend (Job) -> Unit,
) {
    suspend operator fun invoke() {
        job.join()
        speech(coroutineContext.job)
    }
}
