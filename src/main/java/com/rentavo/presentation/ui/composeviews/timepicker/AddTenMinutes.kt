/*
 * Steps minutes forward by ten, wrapping at 60, so 55 gives 5.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

private fun Int.addTenMinutes(): Int = (this + 10) % 60
