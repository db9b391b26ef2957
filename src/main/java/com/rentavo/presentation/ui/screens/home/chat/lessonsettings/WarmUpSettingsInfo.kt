/*
 * Fetches user settings with argument true and returns that Result unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import model.SettingsInfo

internal suspend fun LessonSettingsViewModelImpl.warmUpSettingsInfo(): Result<SettingsInfo> =
    getUserSettings.invoke(true)
