/*
 * A single shared Action0 whose invocation does nothing.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.Action0

internal object CircleImageViewNoOpAction : Action0 {
    override fun invoke() {}
}
