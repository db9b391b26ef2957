/*
 * Passes each error it receives straight to reportError on the view model, with no other handling.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class NativeLanguageViewModelOnClickBackErrorHandler(private val receiver: NativeLanguageViewModel) {
    operator fun invoke(error: Throwable) {
        receiver.reportError(error)
    }
}
