/*
 * Saves the chosen native language, then either emits an effect or stores the chosen and current
 * app languages, and then syncs.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import effects.EffectLambda
import kotlinx.coroutines.flow.update
import com.rentavo.presentation.ui.screens.main.settings.language.LanguageItem
import languageswitch.LanguageSelectionState
import mappers.LanguageMapper
import model.SyncResult

private suspend fun NativeLanguageViewModelImpl.selectLanguage(item: LanguageItem): Result<SyncResult> {
    appLanguageInteractor.setNativeLanguage(item.language.code)
    // If the code is not confirmed, no selection state is stored.
    if (!confirmLanguage(item.language.code)) {
        emitEffect(EffectLambda(23))
    } else {
        selection.update {
            LanguageSelectionState(
                LanguageMapper.toAppLanguage(item.language),
                appLanguageInteractor.currentLanguage(),
            )
        }
    }

    // Runs on both branches; a failed sync is logged and still returned.
    return gateway.sync().onFailure { logError(it) }
}
