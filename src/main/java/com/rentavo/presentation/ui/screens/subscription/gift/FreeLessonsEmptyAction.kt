/*
 * A single shared no-argument callback whose body is empty.
 */
package com.rentavo.presentation.ui.screens.subscription.gift

internal object FreeLessonsEmptyAction : () -> Unit {
    // Does nothing.
    override fun invoke() {}
}
