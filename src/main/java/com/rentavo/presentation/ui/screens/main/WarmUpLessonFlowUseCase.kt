package com.rentavo.presentation.ui.screens.main

/**
 * Warms up the data the lesson flow's screens show (daily word, challenges, profile, league,
 * offerings, content library, practice, settings, streak), each part on its own.
 */
interface WarmUpLessonFlowUseCase {
    suspend operator fun invoke(): Result<Unit>
}
