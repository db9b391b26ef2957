/*
 * Re-runs InternalRatingDialog with the dialog arguments captured at construction and the composer
 * it is given. Only changedFlags is altered on the way: it gets bit 1 set before passing through
 * j.K, while changedFlags2 goes through as stored.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

import L.j
import L.l0_2

import N0.c_2

import androidx.compose.runtime.d_2

import model.RatingItem

internal class InternalRatingDialogCompat(
    private val showDialog: l0_2<Boolean>,
    private val hasRated: l0_2<Boolean>,
    private val onDismiss: () -> Unit,
    private val onSubmit: () -> Unit,
    private val rating: Int,
    private val onRatingChanged: (Int) -> Unit,
    private val item: RatingItem,
    private val modifier: c_2,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, changed: Int) {
        InternalRatingDialog(
            showDialog, hasRated, onDismiss, onSubmit, rating, onRatingChanged,
            item, modifier, composer, j.K(changedFlags or 1), changedFlags2
        )
    }
}
