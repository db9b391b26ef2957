/*
 * Schedules the rating dialog dismissal for whatever remains of the minimum display time, counted
 * from startTime.
 */
package com.rentavo.presentation.ui.screens.home

import kotlin.jvm.internal.Ref

internal fun HomeViewModel.scheduleRatingDismissAfter(startTime: Ref.LongRef, minDisplayDurationMs: Long) {
    val elapsed = System.currentTimeMillis() - startTime.element
    // With a 3000 ms minimum and 1200 ms elapsed, 1800 ms remain; once the minimum has passed, the
    // delay clamps to zero.
    val remaining = (minDisplayDurationMs - elapsed).coerceAtLeast(0L)
    scheduleRatingDialogDismiss(remaining)
}
