/*
 * Wraps a no-argument lambda as a function object that runs it.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

internal class InternalRatingDialogAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
