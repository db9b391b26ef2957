/*
 * Wraps a no-argument callback in a named function class, and invoking it simply runs onClick.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

/** Calls [onClick]. */
internal class DialogConfirmButtonClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
