package com.rentavo.domain.screen_recording

/**
 * The part of the app a screen recording is made for; each has its own switch in
 * ScreenRecordingConfig (recordOnboarding, recordDailyChat, recordPracticeZoneChat, recordAll).
 */
enum class ScreenRecordingContext {
    ONBOARDING,
    DAILY_CHAT,
    PRACTICE_ZONE_CHAT,
    ALL,
}
