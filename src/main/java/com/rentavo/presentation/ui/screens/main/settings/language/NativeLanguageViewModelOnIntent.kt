package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.BackClick
import unnamed.EnglishLanguageClick
import unnamed.NativeLanguageScreenIntent
import unnamed.SearchQueryChanged
import unnamed.SwitchLanguageClick

/**
 * What the settings' native-language screen hands its view model: a picked language is stored
 * (and may offer to switch the app's language with it); a switch, or keeping English, changes the
 * app's language, then the screen closes and the activity is rebuilt in it.
 */
fun NativeLanguageViewModel.onIntent(intent: NativeLanguageScreenIntent) {
    when (intent) {
        is NativeLanguageScreenIntent.ItemSelected -> doSingleAction("onItemSelected", onError = { reportError(it) }) {
            NativeLanguageViewModelItemSelection(this, intent.item)()
        }
        is SwitchLanguageClick -> switchAppLanguage(intent.language.code)
        EnglishLanguageClick -> switchAppLanguage("en")
        BackClick -> onClickBack()
        is SearchQueryChanged -> nativeLanguageState.update {
            it.copy(languages = NativeLanguageDelegate.filterLanguages(intent.query, availableLanguages))
        }
    }
}

private fun NativeLanguageViewModel.switchAppLanguage(code: String) {
    doSingleAction("onSwitchClick", onError = { NativeLanguageViewModelOnSwitchClickErrorHandler(this)(it) }) {
        NativeLanguageViewModelNativeLanguageSwitch(this, code)()
        NativeLanguageViewModelClearSwitch(this)()
    }
}
