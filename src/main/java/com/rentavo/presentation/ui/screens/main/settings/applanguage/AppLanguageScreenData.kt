package com.rentavo.presentation.ui.screens.main.settings.applanguage

import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.Language

/**
 * The app language screen's data: the language in force (the user's selected app language from the
 * settings, else the stored locale), the languages to offer (English, the device's and the one in
 * force first) and the pick, which starts at the language in force.
 */
suspend fun AppLanguageViewModel.updateScreenData() {
    val settings = settingsUseCase(false).getOrThrow()
    val code = settings?.selectedAppLanguage?.code ?: appLanguagesManager.readAppLanguage()
    selectedLanguage = code
    val languages = availableLanguagesWithin(appLanguagesManager, code)
    availableLanguagesFlow.value = languages
    selectedLanguageFlow.value = languages.find { it.code == code } ?: appLanguagesManager.fromCode(code)
}

/** The screen has its data once a language is picked. */
fun hasScreenData(selected: Language?): Boolean = selected != null

suspend fun AppLanguageViewModel.showScreenDataError(error: Throwable) {
    showError(error)
}

/**
 * Back: a pick other than the language in force is stored as the app language and the activity
 * is recreated in it ([recreate]); otherwise the screen goes back. A failure goes to showError.
 */
fun AppLanguageViewModel.onClickBack(recreate: () -> Unit) {
    doSingleAction("onClickBack", onError = { showError(it) }) {
        val picked = selectedLanguageFlow.value
        if (picked != null && picked.code != selectedLanguage) {
            appLanguagesManager.changeAppLanguage(picked.code).getOrThrow()
            selectedLanguage = picked.code
            recreate()
        } else {
            navigateBack(null)
        }
    }
}
