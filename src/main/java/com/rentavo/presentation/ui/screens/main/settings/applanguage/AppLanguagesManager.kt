/*
 * Reads and changes the app and native languages by combining a local data store, a language
 * catalogue, remote user config and a gateway. A language choice is saved locally first, and the
 * gateway is told only after that write succeeds. The available app languages are the catalogue
 * narrowed to the localizations allowed by the user config, with codes compared after normalizing.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage

import android.app.Application
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.ensureActive
import unnamed.Language
import unnamed.Logger
import kotlin.coroutines.coroutineContext

class AppLanguagesManager(
    val dataManager: AppDataStore,
    private val gateway: UserGatewayImpl,
    private val languageStore: LanguagesDataSource,
    internal val application: Application,
    private val updateOnboardingInfo: UpdateOnboardingInfoUseCase,
    private val userConfigUseCase: GetUserConfigUseCase
) {
    suspend fun readAppLanguage(): String =
        dataManager.getLocale()

    suspend fun appRentavoLanguage(): Language =
        fromCode(readAppLanguage())

    /**
     * Both sides go through toLanguageCode, so "EN-Latn-US" and "en-latn" match. If the config
     * allows nothing usable, or no catalogue entry matches, the whole catalogue is returned
     * instead of an empty list.
     */
    suspend fun availableAppLanguages(): List<Language> {
        val available = languageStore.getAppLanguages()
        val scenarioIds = userConfigUseCase(forceRefresh = false)

        val allowedCodes = scenarioIds.allowedLocalizations.localizations
            .filter(String::isNotBlank)
            .map(::toLanguageCode)
            .toSet()

        if (allowedCodes.isEmpty()) {
            return available
        }

        return available
            .filter { available -> toLanguageCode(available.code) in allowedCodes }
            .ifEmpty { available }
    }

    /**
     * A gateway failure is not caught here, and the returned Result reflects only the local write.
     */
    suspend fun changeAppLanguage(languageCode: String): Result<Unit> {
        val result = storeAppLanguageLocally(languageCode)

        if (result.isSuccess) {
            gateway.updateUserSelectedAppLanguage(languageCode)
        }

        return result
    }

    suspend fun changeNativeLanguage(languageCode: String): Result<Unit> {
        val result = storeNativeLanguageLocally(languageCode)

        if (result.isSuccess) {
            gateway.updateUserNativeLanguage(2, languageCode)
        }

        return result
    }

    /**
     * This is an exact, unnormalized match on code. An unknown code gives a Language of three
     * empty strings, never null.
     */
    suspend fun fromCode(code: String): Language = languageStore.getLanguages()
        .firstOrNull { it.code == code }
        ?.let { Language(it.name, it.nativeName, it.code) } ?: Language("", "", "")

    /**
     * Raw codes are compared here, unlike the normalized filter inside availableAppLanguages.
     */
    suspend fun isSupportedAppLanguage(code: String): Boolean =
        availableAppLanguages().any { it.code == code }

    /**
     * If the coroutine was cancelled, ensureActive rethrows CancellationException, so cancellation
     * is not hidden inside a failed Result.
     */
    suspend fun storeAppLanguageLocally(code: String): Result<Unit> = runCatching {
        dataManager.storeLocale(code)
    }.onFailure { coroutineContext.ensureActive() }

    suspend fun storeNativeLanguageLocally(code: String): Result<Unit> =
        runCatching {
            Logger.log("Changing native language to $code")

            updateOnboardingInfo { info ->
                storeNativeLanguageCopy(this, code, info)
            }
        }.onFailure { coroutineContext.ensureActive() }

    suspend fun userNativeLanguageCode(): String? =
        dataManager.getOnboardingInfo()?.nativeLanguage?.code

    // Keeps the language subtag plus the first four-letter subtag, lowercased.
    private fun toLanguageCode(value: String): String {
        val normalized = value.split('-')
            .filter(String::isNotBlank)

        // An empty input or one made only of dashes, such as "--", has no parts, so it comes back
        // just lowercased.
        if (normalized.isEmpty()) {
            return value.lowercase()
        }

        val language = normalized.first().lowercase()
        // For example, "zh-Hant-TW" gives "zh-hant" and "en-US" gives "en".
        val region = normalized
            .drop(1)
            .firstOrNull { it.length == 4 && it.all(Char::isLetter) }
            ?.lowercase()

        return region?.let { "$language-$it" } ?: language
    }
}
