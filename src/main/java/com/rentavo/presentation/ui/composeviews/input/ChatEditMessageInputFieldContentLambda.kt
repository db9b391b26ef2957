/*
 * Restarts ChatEditMessageInputField with the arguments captured at creation. The incoming
 * changedFlags are ignored; instead the stored changed value, with its lowest bit set, goes
 * through updateChangedFlags, and changed1 is passed as is.
 */
package com.rentavo.presentation.ui.composeviews.input

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ChatEditMessageInputFieldContentLambda(
    private val textState: State<String>,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        ChatEditMessageInputField(textState, onValueChange, modifier, composer, updateChangedFlags(changed or 1), changed1)
    }
}
