/*
 * Invokes the wrapped onClick each time it runs, adding nothing.
 */
package com.rentavo.presentation.ui.composeviews.button

private class IconTextButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
