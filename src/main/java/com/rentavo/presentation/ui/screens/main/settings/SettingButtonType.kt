package com.rentavo.presentation.ui.screens.main.settings

/** The settings screen's rows, each opening its own screen, page or action (SettingsFragment). */
enum class SettingButtonType {
    USERNAME,
    EDIT_NATIVE_LANGUAGE,
    APP_LANGUAGE,
    EDIT_ENGLISH_LEVEL,
    EDIT_LESSON_GOAL,
    EDIT_INTERESTS,
    NOTIFICATION,
    LESSON_CONFIG,
    PRIVACY_POLICY,
    TERMS_OF_SERVICE,
    CONTACT_US,
    SUBSCRIPTION,
    LOGOUT,
}
