/*
 * Adapts InitialViewModel.onLoginCompleted into a one-argument function so it can be passed where
 * a Continuation-taking callback is expected.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import initialscreen.InitialViewModel

internal class GoogleLoginReference2(

    private val receiver: InitialViewModel
) : Function1<kotlin.coroutines.Continuation<*>, kotlin.Unit> {

    /**
     * The Continuation argument is ignored; nothing is resumed here.
     */
    override fun invoke(p: kotlin.coroutines.Continuation<*>) {
        receiver.onLoginCompleted()
    }
}
