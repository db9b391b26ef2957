package com.rentavo.presentation.ui.screens.main.settings

import com.rentavo.presentation.R
import com.rentavo.presentation.SubscriptionState
import domainmodel.SettingsInfo
import settingsui.HeaderItem
import settingsui.SectionsItem
import settingsui.SettingButton
import settingsui.SettingSection
import settingsui.SettingsDependencies
import settingsui.SettingsUiData
import useridentity.UserIdentity

internal class SettingsUiDataBuilder(
    private val settingsInfo: SettingsInfo,
    private val dependencies: SettingsDependencies,
) {
    suspend fun build(): SettingsUiData {
        val user = settingsInfo.user
        // The user may be null. The resolved state decides the plan button and is also returned
        // with the UI data.
        val state = dependencies.subscriptionStateProvider.resolve(user)
        // Email is the second element of the identity pair, and null when there is no user.
        val email = user?.let { UserIdentity.identityOf(it).second }
        val header = HeaderItem(
            name = settingsInfo.profile?.name,
            userId = settingsInfo.userId ?: dependencies.context.getString(R.string.res_user_id_unknown),
        )
        val languageButton = settingsInfo.run {
            SettingButton(
                title = dependencies.context.resources.getString(R.string.res_settings_language),
                type = SettingButtonType.LANGUAGE,
                value = language?.name,
                isArrowVisible = true,
            )
        }
        val goalButton = settingsInfo.run {
            val selectedGoals = goals.filter { it.isSelected }
            // No selected goals shows no value, one shows its title, and two or more (for example
            // three) show the generic "selected" text instead.
            val goalValue = when (selectedGoals.size) {
                0 -> null
                1 -> selectedGoals.first().title
                else -> dependencies.context.resources.getString(R.string.res_settings_selected)
            }
            SettingButton(
                title = dependencies.context.resources.getString(R.string.res_settings_goal),
                type = SettingButtonType.GOAL,
                value = goalValue,
                isArrowVisible = true,
            )
        }
        val areaOfInterestsButton = settingsInfo.run {
            // Null topics count as none selected, so the button shows no value.
            val selectedTopics = topics?.filter { it.isSelected } ?: emptyList()
            val topicsValue = when (selectedTopics.size) {
                0 -> null
                1 -> selectedTopics.first().title
                else -> dependencies.context.resources.getString(R.string.res_settings_selected)
            }
            SettingButton(
                title = dependencies.context.resources.getString(R.string.res_settings_areas_of_interest),
                type = SettingButtonType.AREAS_OF_INTERESTS,
                value = topicsValue,
                isArrowVisible = true,
            )
        }
        val notificationsButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_settings_notification),
            type = SettingButtonType.NOTIFICATIONS,
            value = null,
            isArrowVisible = true,
        )
        val configurationsSection = SettingSection(
            listOf(languageButton, goalButton, areaOfInterestsButton, notificationsButton),
        )
        val privacyPolicyButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_settings_privacy_policy),
            type = SettingButtonType.PRIVACY_POLICY,
            value = null,
            isArrowVisible = true,
        )
        val tosButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_settings_tos),
            type = SettingButtonType.TOS,
            value = null,
            isArrowVisible = true,
        )
        val supportButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_support),
            type = SettingButtonType.SUPPORT,
            value = null,
            isArrowVisible = true,
        )
        // Mutable so the plan button can be appended last, after support, depending on the
        // subscription state.
        val listSetting = mutableListOf(privacyPolicyButton, tosButton, supportButton)
        val planButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_plan),
            type = SettingButtonType.PLAN,
            value = null,
            isArrowVisible = true,
        )

        // PremiumForFree shows no plan button, Free shows it without a value, and Premium shows
        // the user's email as its value.
        when (state) {
            SubscriptionState.PremiumForFree -> {}
            SubscriptionState.Free -> {
                listSetting.add(planButton)
            }

            is SubscriptionState.Premium -> {
                listSetting.add(
                    SettingButton(
                        title = dependencies.context.resources.getString(R.string.res_plan),
                        type = SettingButtonType.PLAN,
                        value = email,
                        isArrowVisible = true,
                    )
                )
            }
        }

        val otherSection = SettingSection(listSetting)
        // Logout is the only button without an arrow.
        val logoutButton = SettingButton(
            title = dependencies.context.resources.getString(R.string.res_settings_logout),
            type = SettingButtonType.LOGOUT,
            value = null,
            isArrowVisible = false,
        )
        val logoutSection = SettingSection(listOf(logoutButton))
        // Sections render in this order: configurations, then other, then logout.
        val contentItem = SectionsItem(
            listOf(configurationsSection, otherSection, logoutSection)
        )
        return SettingsUiData(
            appVersion = dependencies.appVersion.value,
            items = listOf(header, contentItem),
            subscriptionState = state,
        )
    }
}
