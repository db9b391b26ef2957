/*
 * Derives both dial angles from the hour and minute held in timePickerState.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private fun syncRotations(
    timePickerState: MutableState<Pair<Int, Int>>,
    hourAngle: MutableFloatState,
    minuteAngle: MutableFloatState,
) {
    val hour = timePickerState.value.first
    val minute = timePickerState.value.second

    // A quarter degree per minute of the day.
    hourAngle.floatValue = ((hour * 60) + minute - 720) * 0.25f
    // Unlike hourAngle, this has no 720-minute offset, so 13:30 gives 202.5 here and 22.5 for
    // hourAngle.
    minuteAngle.floatValue = ((hour * 60) + minute) * 0.25f
}
