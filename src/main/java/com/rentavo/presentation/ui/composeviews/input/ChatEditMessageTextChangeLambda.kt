/*
 * Passes every new text string straight to the wrapped onValueChange callback, unchanged.
 */
package com.rentavo.presentation.ui.composeviews.input

import kotlin.jvm.internal.Lambda

internal class ChatEditMessageTextChangeLambda(
    private val onValueChange: (String) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override operator fun invoke(text: String) {
        onValueChange.invoke(text)
    }
}
