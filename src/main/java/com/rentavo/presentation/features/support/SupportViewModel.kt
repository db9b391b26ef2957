/*
 * Builds and keeps the support menu's button list: link buttons from a remote config for the app
 * language, followed by a contact button. At construction it fills the list from a default config
 * plus the contact button, then launches a refresh that swaps in the configured link buttons and
 * keeps every non-URL button after them. Restore-purchase state comes from the delegate, whose
 * result popup is cleared on confirm.
 */
package com.rentavo.presentation.features.support

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rentavo.app.R
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import unnamed.DeviceRemoteConfig
import unnamed.SupportButton
import unnamed.SupportMenuLinkDto
import unnamed.stringByName

class SupportViewModel(
    internal val context: Context,
    internal val config: RestorePurchaseViewModelDelegate,
    internal val navigator: RevenueHandler,
    internal val settingsRepository: GetSettingsInfoUseCase,
    private val supportConfigUseCase: GetDeviceConfigUseCase,
    private val appLanguageProvider: AppLanguagesManager
) : NavDirectionsViewModelImpl() {

    /**
     * A MutableSharedFlow created with no arguments has no replay and no buffer, so a value
     * emitted while nothing collects is lost.
     */
    internal val buttonRequests = MutableSharedFlow<String>()
    val buttonRequestFlow: SharedFlow<String> = buttonRequests.asSharedFlow()

    internal val errorRequests = MutableSharedFlow<String>()
    val errorRequestFlow: SharedFlow<String> = errorRequests.asSharedFlow()

    /**
     * A snapshot list, so Compose redraws when it changes; URL buttons always come before the
     * other buttons.
     */
    val uiItems: SnapshotStateList<SupportButton> = mutableStateListOf()

    val uiState = config.stateFlow

    init {
        // A default config yields whatever link buttons it holds in English, and the contact
        // button with a blank url is always appended last.
        val initialItems =
            buildUrlButtons(
                remoteConfig = DeviceRemoteConfig(), // Empty initially
                lang = "en"
            ) + SupportButton(
                title = context.getString(R.string.support_contact),
                type = SupportButtonType.CONTACT,
                url = ""
            )

        uiItems += initialItems

        launchSingleAction {
            updateUrlButtonsFromConfig()
        }
    }

    private fun buildUrlButtons(
        remoteConfig: DeviceRemoteConfig,
        lang: String?
    ): List<SupportButton> {
        // The requested language is used, or "en" when it is null or blank; a missing or empty
        // link list falls back to "en", and if that is also missing or empty the result is an
        // empty list. For example, "de" with no links falls back to the "en" links.
        return (remoteConfig
            .supportMenuMetadata[if (lang.isNullOrBlank()) "en" else lang]
            ?.links
            ?.ifEmpty { null }
            ?: remoteConfig.supportMenuMetadata["en"]?.links?.ifEmpty { null }
            ?: return emptyList())
            .mapToSupportButtons(context)
    }

    private fun List<SupportMenuLinkDto>.mapToSupportButtons(context: Context): List<SupportButton> =
        mapNotNull { entry ->
            val url = entry.url?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val title = entry.title?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // For example, "Terms of use" becomes the key "Terms_of_use"; a blank lookup result
            // keeps the original title.
            val key = title.replace(' ', '_')
            val localized = context.stringByName(key).takeIf { it.isNotBlank() } ?: title
            SupportButton(title = localized, type = SupportButtonType.URL, url = url)
        }

    // Replaces the URL buttons with the ones from the remote config, keeping the other buttons after them
    internal suspend fun updateUrlButtonsFromConfig() {
        val remoteConfig = supportConfigUseCase.getOrDefault(true)
        val lang = appLanguageProvider.readAppLanguage()
        val items = buildUrlButtons(remoteConfig, lang)
        // An empty result leaves the current buttons in place instead of removing all links.
        if (items.isEmpty()) return

        // Earlier URL buttons are dropped, and the contact button and any other types keep their
        // relative order.
        val otherItems = uiItems.filter { it.type != SupportButtonType.URL }

        uiItems.clear()
        uiItems.addAll(items + otherItems)
    }

    /** Confirming the restore's result closes its popup. */
    fun onClickRestorePurchaseResultConfirm() {
        config._state.update { it.copy(resultPopup = null) }
    }

}
