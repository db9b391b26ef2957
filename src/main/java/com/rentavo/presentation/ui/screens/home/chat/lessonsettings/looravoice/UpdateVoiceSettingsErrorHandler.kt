/*
 * Passes any throwable it is invoked with to the view model's handleError; the continuation
 * argument is left untouched.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class UpdateVoiceSettingsErrorHandler(
    private val viewModel: RentavoVoiceViewModelImpl,
) : Function2<Throwable, Continuation<Unit>, Unit> {
    override fun invoke(e: Throwable, c: Continuation<Unit>) {
        viewModel.handleError(e)
    }
}
