/*
 * Turns one settings snapshot into the settings screen state. It first asks the revenue handler
 * for the subscription state, then builds a profile header and three row groups: configuration
 * rows, other links and logout. It also builds the app version label. Row values come from the
 * settings fields, and lists of checked goals or interests are summarized by a local helper. The
 * subscription state decides whether a plan row appears, and it is also returned inside the state.
 */
package com.rentavo.presentation.ui.screens.main.settings

import com.rentavo.app.R
import com.rentavo.presentation.SubscriptionState
import unnamed.EditProfileButton
import unnamed.InterestsData
import unnamed.SettingButton
import unnamed.SettingGroup
import unnamed.SettingsUiState

/** The settings screen's rows, built from the learner's settings and subscription (SettingsViewModel). */
internal class SettingsUiDataBuilder(
    private val settingsInfo: InterestsData,
    private val dependencies: SettingsViewModel,
) {
    suspend fun build(): SettingsUiState {
        // The resolved state decides the plan button and is also returned with the UI data.
        val state = dependencies.revenueHandler.getSubscriptionState(settingsInfo.paymentInfo)
        val email = settingsInfo.email
        // Strings come from this context rather than the view model's plain context, so labels
        // follow the selected app language.
        val texts = dependencies.appLanguageContext.get()
        val header = EditProfileButton(settingsInfo.picture?.imageUrl, settingsInfo.fullName.orEmpty())
        // Each row takes an optional value, shown as the selected title, and an optional English
        // level; both default to null.
        fun button(title: Int, type: SettingButtonType, value: String? = null, level: String? = null) =
            SettingButton(titleRes = title, type = type, selectedTitle = value, currentEnglishLevel = level, withArrow = type != SettingButtonType.USERNAME && type != SettingButtonType.LOGOUT)
        // No selected item shows no value, one shows its name, and two or more (for example
        // three) show the generic "selected" text instead.
        fun selection(names: List<String>): String? = when (names.size) {
            0 -> null
            1 -> names.first()
            else -> texts.getString(R.string.settings_selected)
        }
        // The run block lets the rows read fields such as fullName and userInterests directly.
        val configurationsSection = settingsInfo.run {
            SettingGroup(
                listOf(
                    button(R.string.edit_profile_name_title, SettingButtonType.USERNAME, fullName),
                    button(R.string.settings_native_language, SettingButtonType.EDIT_NATIVE_LANGUAGE, nativeLanguage?.name),
                    button(R.string.settings_app_language, SettingButtonType.APP_LANGUAGE, selectedAppLanguage?.name),
                    button(R.string.settings_english_level_row_title, SettingButtonType.EDIT_ENGLISH_LEVEL, level = dependencies.englishLevel ?: selfEvalLevel),
                    button(R.string.settings_learning_goal, SettingButtonType.EDIT_LESSON_GOAL, selection(userGoalVerticals.filter { it.isChecked }.map { it.name })),
                    button(R.string.settings_interests, SettingButtonType.EDIT_INTERESTS, selection(userInterests.filter { it.isChecked }.map { it.name })),
                    button(R.string.settings_notifications, SettingButtonType.NOTIFICATION),
                    button(R.string.settings_lesson_settings, SettingButtonType.LESSON_CONFIG),
                ),
            )
        }
        // The list is mutable so that the plan row can be appended after the three fixed links.
        val listSetting = mutableListOf(
            button(R.string.settings_privacy_policy, SettingButtonType.PRIVACY_POLICY),
            button(R.string.settings_terms_of_use, SettingButtonType.TERMS_OF_SERVICE),
            button(R.string.support_contact, SettingButtonType.CONTACT_US),
        )
        // PremiumForFree adds no plan row, Free adds one without a value, and Premium adds one
        // showing the email. The group therefore holds three or four rows.
        when (state) {
            SubscriptionState.PremiumForFree -> {}
            SubscriptionState.Free -> listSetting.add(button(R.string.settings_plan, SettingButtonType.SUBSCRIPTION))
            SubscriptionState.Premium -> listSetting.add(button(R.string.settings_plan, SettingButtonType.SUBSCRIPTION, email))
        }
        // Logout is the only button without an arrow, beside the name.
        val logoutSection = SettingGroup(listOf(button(R.string.str_btn_log_out, SettingButtonType.LOGOUT)))
        // Flags 0 asks only for basic package info; a null versionName becomes an empty string in
        // the version label.
        val versionName = dependencies.context.packageManager.getPackageInfo(dependencies.context.packageName, 0).versionName.orEmpty()
        // Sections render in this order: the header, configurations, then other, then logout.
        return SettingsUiState(
            appVersion = texts.getString(R.string.settings_version, versionName),
            settingItems = listOf(header, configurationsSection, SettingGroup(listSetting), logoutSection),
            subscriptionState = state,
        )
    }
}
