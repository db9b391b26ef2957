package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

import com.rentavo.domain.usecase.FeedbackType

/** The pronunciation feedback types the settings offer: the domain's FeedbackType, by the name the screens use. */
typealias PronunciationFeedbackType = FeedbackType
