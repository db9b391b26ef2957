package com.rentavo.chat.core.repository

import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import unnamed.Caption
import unnamed.ChatDbEntity
import unnamed.LogHolder
import unnamed.RentavoMessageTTSComplete

internal suspend fun trackRentavoMessageTTSComplete(
    messageDb: ChatDbEntity,
    allCaptions: ArrayList<Caption>,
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
        .onFailure { LogHolder.logger.logError(it) }
        .getOrNull()
    val userVoiceId = settingsInfo?.voices?.find { it.selected }?.voiceId
    val userIsCancelled = settingsInfo?.meta?.cancelled
    val userSubscriptionStatus = settingsInfo?.meta?.kind

    // audioLength is whole seconds from the first caption's end time, so 4500 ms gives "4". With
    // no captions it is "null". A missing word count becomes -1.
    analyticsImpl.trackEvent(
        event = RentavoMessageTTSComplete(
            messageId = messageDb.id.toString(),
            lessonKid = messageDb.lessonUuid,
            wordCount = messageDb.wordsCount ?: -1,
            audioLength = allCaptions.firstOrNull()?.let { it.endTimeMillis / 1000L }
                .toString(),
            location = location,
            generationTime = messageDb.ttsDurationSec.toString(),
            connection = messageDb.isVoiceError.toString(),
            voiceMode = userVoiceId.toString(),
            subscriptionStatus = userSubscriptionStatus.toString(),
            cancelled = userIsCancelled.toString()
        ),
        null
    )
}
