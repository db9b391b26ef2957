/*
 * Passes the captured text string to onSelect each time this object is invoked.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import kotlin.jvm.internal.Lambda

internal class MsgActionsSelectText(
    val onSelect: (String) -> Unit,
    val text: String,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelect.invoke(text)
    }
}
