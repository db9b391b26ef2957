/*
 * Steps an hour forward, wrapping at 24, so 23 gives 0.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

private fun Int.incrementHour(): Int = (this + 1) % 24
