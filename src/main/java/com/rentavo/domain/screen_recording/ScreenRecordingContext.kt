package com.rentavo.domain.screen_recording

/**
 * What a screen recording covers; each has its own switch in ScreenRecordingConfig.
 */
enum class ScreenRecordingContext {
    ONBOARDING,
    DAILY_CHAT,
    PRACTICE_ZONE_CHAT,
    ALL,
}
