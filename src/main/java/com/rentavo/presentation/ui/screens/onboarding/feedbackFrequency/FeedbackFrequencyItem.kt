package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import com.rentavo.app.R

/**
 * How often the tutor gives feedback, most often first; [id] is the value the backend stores,
 * [followUpTextRes] what the follow-up screen tells the learner about the choice.
 */
enum class FeedbackFrequencyItem(val id: String, val followUpTextRes: Int) {
    Immediately("immediately", R.string.str_immediately_follow_up),
    FewTimes("few_times", R.string.str_few_times_follow_up),
    AfterLesson("after_lesson", R.string.str_after_lesson_follow_up),
}
