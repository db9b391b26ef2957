/*
 * Adapts InitialViewModel.onLoginError into a two-argument callback that forwards the Throwable
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import initialscreen.InitialViewModel

internal class GoogleLoginReference3(

    private val receiver: InitialViewModel
) : Function2<kotlin.Throwable, kotlin.coroutines.Continuation<*>, kotlin.Unit> {

    /**
     * The Continuation argument is ignored, so only the error reaches the view model.
     */
    override fun invoke(
        e: kotlin.Throwable,
        p: kotlin.coroutines.Continuation<*>
    ) {
        receiver.onLoginError(e)
    }
}
