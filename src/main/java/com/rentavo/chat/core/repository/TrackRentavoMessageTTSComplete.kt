package com.rentavo.chat.core.repository

import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import unnamed.Caption
import unnamed.ChatDbo as ChatDbEntity
import unnamed.LogHolder
import unnamed.RentavoMessageTTSComplete

internal suspend fun trackRentavoMessageTTSComplete(
    messageDb: ChatDbEntity,
    allCaptions: List<Caption>,
    getSettings: GetSettingsInfoUseCase,
    analyticsImpl: AnalyticsImpl
) {
    // rentavoCloser is checked first, so a closing message with id 0 is reported as last, not first.
    val location = when {
        messageDb.rentavoCloser -> AnalyticsMsgLocation.last
        messageDb.id == 0 -> AnalyticsMsgLocation.first
        else -> AnalyticsMsgLocation.middle
    }
    // If settings fail to load, the error is logged and the event is still sent. The voice,
    // subscription and cancelled fields then become the string "null".
    val settingsInfo = getSettings(false)
        .onFailure { LogHolder.logger.error(it) }
        .getOrNull()
    val userVoiceId = settingsInfo?.voices?.find { it.selected }?.voiceId
    // The settings name the user's plan by its user type and carry no cancellation.
    val userIsCancelled: Boolean? = null
    val userSubscriptionStatus = settingsInfo?.userType

    // audioLength is whole seconds from the last caption's end time, so 4500 ms gives "4". With
    // no captions it is "null". A missing word count becomes -1.
    analyticsImpl.trackEvent(
        event = RentavoMessageTTSComplete(
            msgId = messageDb.id.toString(),
            lessonId = messageDb.lessonUuid,
            msgWordsCount = messageDb.wordsCount ?: -1,
            audioDurationSec = allCaptions.lastOrNull()?.let { it.endTimeMillis / 1000L }
                .toString(),
            msgLoc = location,
            ttsDuration = messageDb.ttsDurationSec.toString(),
            voiceError = messageDb.isVoiceError.toString(),
            selectedVoice = userVoiceId.toString(),
            subscriptionStatus = userSubscriptionStatus.toString(),
            isPlanCancelled = userIsCancelled.toString()
        ),
        null
    )
}
