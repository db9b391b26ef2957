/*
 * Gives any Context a vibrateTimeUnits shortcut that delegates to vibrate.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import android.content.Context
import com.rentavo.presentation.ui.utils.vibrate

private fun Context.vibrateTimeUnits() = this.vibrate()
