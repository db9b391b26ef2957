package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import com.rentavo.app.R

/**
 * How often the tutor gives feedback, most often first; [id] is the value the backend stores,
 * [followUpTextRes] what the follow-up screen tells the learner about the choice, [shortLabelRes] the
 * short label the lesson settings show for it.
 */
enum class FeedbackFrequencyItem(val id: String, val followUpTextRes: Int, val shortLabelRes: Int) {
    Immediately("immediately", R.string.str_immediately_follow_up, R.string.str_feedback_frequency_immediately),
    FewTimes("few_times", R.string.str_few_times_follow_up, R.string.str_feedback_frequency_few_times),
    AfterLesson("after_lesson", R.string.str_after_lesson_follow_up, R.string.str_feedback_frequency_after_lesson),
    ;

    companion object {
        /** The item whose id is [token]; null for a missing or unknown token. */
        fun findItemByToken(token: String?): FeedbackFrequencyItem? = entries.firstOrNull { it.id == token }
    }
}
