/*
 * Holds the ten RentavoDialog arguments from title through properties, plus changed and
 * defaultFlags, and on invoke passes them back in the same order with the composer placed just
 * before the flags.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0
import functions.ComposableContent2
import common.ComposeSupport
import window.DialogSettings
import modifier.ModifierHolder
import androidx.compose.runtime.d_2

/**
 * Captures one RentavoDialog call, including properties and showDismiss, so it can be replayed
 * unchanged.
 */
internal class RentavoDialogContent8(
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val dismissText: String,
    private val modifier: ModifierHolder,
    private val onConfirm: Action0,
    private val onDismiss: Action0,
    private val showDismiss: Boolean,
    private val enabled: Boolean,
    private val properties: DialogSettings,
    private val changed: Int,
    private val defaultFlags: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // Only changed is adjusted: bit 0 is set before updateChangedFlags, so a captured 2
        // becomes updateChangedFlags(3), while defaultFlags passes unchanged.
        val updatedChanged = ComposeSupport.updateChangedFlags(changed or 1)
        RentavoDialog(
            title, message, confirmText, dismissText, modifier, onConfirm, onDismiss, showDismiss, enabled,
            properties, composer, updatedChanged, defaultFlags,
        )
    }
}
