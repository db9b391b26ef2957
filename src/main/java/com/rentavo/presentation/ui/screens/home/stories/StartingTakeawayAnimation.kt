/*
 * Shows each takeaway string in currentText, in order, for three seconds each while suspended.
 */
package com.rentavo.presentation.ui.screens.home.stories

import kotlinx.coroutines.delay

internal suspend fun StoriesViewModel.startingTakeawayAnimation(takeaways: List<Int>) {
    takeaways.forEach {
        currentText.value = appContext.getString(it)
        delay(3000)
    }
}
