/*
 * Turns nullable lesson feedback into a Result: null becomes a failure holding a
 * NullPointerException, and any other value becomes a success.
 */
package com.rentavo.presentation.ui.screens.home.chat

import domain.LessonFeedback

private fun checkLessonFeedback(feedback: LessonFeedback?): Result<LessonFeedback> =
    when (feedback) {
        null -> Result.failure(NullPointerException("feedback is null"))
        else -> Result.success(value = feedback)
    }
