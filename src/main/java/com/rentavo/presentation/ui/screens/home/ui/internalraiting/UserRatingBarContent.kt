/*
 * Re-runs UserRatingBar with the stored modifier, star size, rating value, colors, background and
 * selection callback. Only changedFlags is altered on the way: it gets bit 1 set before passing
 * through j.K, while changedFlags2 goes through as stored.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

import L.j

import androidx.compose.ui.Modifier

import androidx.compose.runtime.d_2

import f0.b_2

internal class UserRatingBarContent(
    private val modifier: Modifier,
    private val starSize: Float,
    private val maxRating: Int,
    private val activeColor: b_2,
    private val inactiveColor: b_2,
    private val backgroundColor: Long,
    private val onRatingSelected: (Int) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, changed: Int) {
        UserRatingBar(
            modifier,
            starSize,
            maxRating,
            activeColor,
            inactiveColor,
            backgroundColor,
            onRatingSelected,
            composer,
            j.K(changedFlags or 1),
            changedFlags2
        )
    }
}
