/*
 * An Action0 that simply runs the wrapped onClick each time it is invoked.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.Action0

internal class CircleImageViewClickAction(
    private val onClick: Action0
) : Action0 {
    override fun invoke() {
        onClick()
    }
}
