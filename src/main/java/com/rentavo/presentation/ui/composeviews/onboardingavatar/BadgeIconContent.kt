/*
 * Calls BadgeIcon again with the stored modifier and the composer from arg0. It sets bit 0 of
 * changed before ComposeSupport.updateChangedFlags and passes changedDefault unchanged. arg1 must
 * be a Number, or the cast fails.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.ComposableContent2

import composeruntime.ComposeSupport

import composeui.ModifierHolder

import androidx.compose.runtime.d_2

internal class BadgeIconContent(
    private val modifier: ModifierHolder,
    private val changed: Int,
    private val changedDefault: Int
) : ComposableContent2 {

    override fun invoke(arg0: Any?, arg1: Any?) {
        arg1 as Number
        val num = changed or 1

        BadgeIcon(modifier, arg0 as d_2, ComposeSupport.updateChangedFlags(num), changedDefault)
    }
}
