package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatType
import com.rentavo.domain.screen_recording.ScreenRecordingContext

/** The screen recording a chat of [chatType] runs under: the daily and practice-zone chats only. */
internal fun screenRecordingContextFor(chatType: ChatType): ScreenRecordingContext? = when (chatType) {
    ChatType.Daily -> ScreenRecordingContext.DAILY_CHAT
    ChatType.PracticeZone -> ScreenRecordingContext.PRACTICE_ZONE_CHAT
    ChatType.Scenario, ChatType.ScenarioEndless, ChatType.ScenarioCustom, ChatType.ContentBased -> null
}
