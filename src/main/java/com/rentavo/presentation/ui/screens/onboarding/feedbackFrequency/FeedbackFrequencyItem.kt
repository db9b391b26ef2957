package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

/** How often the tutor gives feedback, most often first; [id] is the value the backend stores. */
enum class FeedbackFrequencyItem(val id: String) {
    Immediately("immediately"),
    FewTimes("few_times"),
    AfterLesson("after_lesson"),
}
