/*
 * Steps minutes back by ten; zero or below wraps to TimeSpinnerValues.LAST_MINUTE.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import unnamed.TimeSpinnerValues

private fun Int.subtractTenMinutes(): Int = if (this > 0) this - 10 else TimeSpinnerValues.LAST_MINUTE
