/*
 * Calls InputField again with the arguments captured when this object was created, taking only the
 * composer from arg0. Of the three Int masks, changed and changedDefault go through
 * ComposeSupport.updateChangedFlags, while changedExtra is passed straight through as default.
 */
package com.rentavo.presentation.ui.composeviews.input

import functions.Callback1
import functions.ComposableContent2

import composeruntime.ComposeSupport
import composeruntime.MutableFlagState

import composeui.ModifierHolder

import androidx.compose.runtime.d_2

import textinput.KeyboardSettings

import textstyle.TextAppearance

/**
 * The fields match InputField's parameters one for one. The three Int masks are the only values
 * changed before the call.
 */
internal class InputFieldRecompose(
    private val textStyle: TextAppearance,
    private val labelStyle: TextAppearance,
    private val placeholderRes: Int,
    private val isPassword: Boolean,
    private val text: MutableFlagState,
    private val onValueChange: Callback1,
    private val modifier: ModifierHolder,
    private val keyboardOptions: KeyboardSettings,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val lines: Int,
    private val changed: Int,
    private val changedDefault: Int,
    private val changedExtra: Int
) : ComposableContent2 {
    override fun invoke(arg0: Any?, arg1: Any?) {
        val composer = arg0 as d_2
        (arg1 as Number).toInt()
        val modifier = modifier
        // changed or 1 sets bit 0, so 6 becomes 7 before updateChangedFlags sees it.
        // changedDefault is passed to that function as given.
        InputField(
            textStyle = textStyle,
            labelStyle = labelStyle,
            placeholderRes = placeholderRes,
            isPassword = isPassword,
            text = text,
            onValueChange = onValueChange,
            modifier = modifier,
            keyboardOptions = keyboardOptions,
            enabled = enabled,
            readOnly = readOnly,
            lines = lines,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(this.changed or 1),
            changed1 = ComposeSupport.updateChangedFlags(changedDefault),
            default = changedExtra
        )
    }
}
