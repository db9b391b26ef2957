/*
 * Wraps onClick in a separate function object whose invoke runs it once with no arguments.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import kotlin.jvm.internal.Lambda

internal class ChatDailyWordPillOnClick(
    val onClick: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
