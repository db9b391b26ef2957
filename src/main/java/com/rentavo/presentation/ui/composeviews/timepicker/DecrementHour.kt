/*
 * Steps an hour back by one; zero or below wraps to TimeSpinnerValues.LAST_HOUR.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import unnamed.TimeSpinnerValues

private fun Int.decrementHour(): Int = if (this > 0) this - 1 else TimeSpinnerValues.LAST_HOUR
