package com.rentavo.presentation.features.support

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rentavo.app.R
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeviceRemoteConfig
import unnamed.SupportButton
import unnamed.SupportConfigEntry
import unnamed.postComponentized

/**
 * Keeps the support screen's button list: URL buttons from the remote config come first, then the
 * other buttons such as contact.
 */
class SupportViewModel(
    private val context: Context,
    private val config: RestorePurchaseViewModelDelegate,
    private val navigator: RevenueHandler,
    private val settingsRepository: GetSettingsInfoUseCase,
    private val supportConfigUseCase: GetDeviceConfigUseCase,
    private val appLanguageProvider: AppLanguagesManager
) : NavDirectionsViewModelImpl() {

    private val buttonRequests = MutableSharedFlow<SupportButton>()
    val buttonRequestFlow: SharedFlow<SupportButton> = buttonRequests.asSharedFlow()

    private val errorRequests = MutableSharedFlow<Int>()
    val errorRequestFlow: SharedFlow<Int> = errorRequests.asSharedFlow()

    val uiItems: SnapshotStateList<SupportButton> = mutableStateListOf()

    val uiState = config.stateFlow

    init {
        // If the empty config yields no URL buttons, the list starts with only the contact button
        // until the remote config arrives.
        val initialItems =
            buildUrlButtons(
                remoteConfig = DeviceRemoteConfig(), // Empty initially
                lang = "en"
            ) + SupportButton(
                name = context.getString(R.string.support_contact),
                type = SupportButtonType.CONTACT,
                contactInfo = ""
            )

        uiItems += initialItems

        launchSingleAction {
            updateUrlButtonsFromConfig()
        }
    }

    /**
     * Uses "en" when lang is null or blank, and also when that language has no entries. Returns an
     * empty list if "en" has none either.
     */
    private fun buildUrlButtons(
        remoteConfig: DeviceRemoteConfig,
        lang: String?
    ): List<SupportButton> =
        (remoteConfig
            .languages[if (lang.isNullOrBlank()) "en" else lang]
            ?.kind
            ?.ifEmpty { null }
            ?: remoteConfig.languages["en"]?.kind?.ifEmpty { null }
            ?: return emptyList())
            .mapToSupportButtons(context)

    /**
     * Drops entries with a null or blank url or title. The localization key is the title with
     * spaces replaced by underscores, e.g. "Privacy Policy" becomes "Privacy_Policy". A blank
     * lookup result falls back to the raw title.
     */
    private fun List<SupportConfigEntry>.mapToSupportButtons(context: Context): List<SupportButton> =
        mapNotNull { entry ->
            val url = entry.url?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val title = entry.title?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val key = title.replace(' ', '_')
            val localized = postComponentized(context, key).takeIf { it.isNotBlank() } ?: title
            SupportButton(name = localized, type = SupportButtonType.URL, contactInfo = url)
        }

    // Replaces the URL buttons with the ones from the remote config, keeping the other buttons after them
    private suspend fun updateUrlButtonsFromConfig() {
        val remoteConfig = supportConfigUseCase.execute(true)
        val lang = appLanguageProvider.readAppLanguage()
        val items = buildUrlButtons(remoteConfig, lang)
        // An empty result keeps the current buttons instead of clearing them.
        if (items.isEmpty()) return

        // Non-URL buttons keep their order and are placed after the new URL buttons.
        val otherItems = uiItems.filter { it.type != SupportButtonType.URL }

        uiItems.clear()
        uiItems.addAll(items + otherItems)
    }

}
