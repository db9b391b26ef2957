/*
 * A named function wrapper for the add-avatar click; invoking it just runs onClick.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

/** Calls [onClick]. */
internal class AvatarAddClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
