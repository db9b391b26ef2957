/*
 * Invoking this object calls the captured onClick once, with no arguments.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import kotlin.jvm.internal.Lambda

internal class BottomChatViewOnClick(
    val onClick: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
