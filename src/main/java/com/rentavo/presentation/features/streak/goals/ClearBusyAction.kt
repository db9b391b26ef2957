/*
 * Invoking it calls clearBusy on the held view model; the callback argument is ignored.
 */
package com.rentavo.presentation.features.streak.goals

import unnamed.ResumableCallback
import unnamed.StreakNavigationViewModel

internal class ClearBusyAction(
	private val receiver: StreakNavigationViewModel
) : (ResumableCallback<*>) -> Unit {
	override fun invoke(
		continuation: ResumableCallback<*>
	) {
		receiver.clearBusy()
	}
}
