/*
 * Logs a stories-dismiss event, then opens the day-streak screen if the streak changed, otherwise
 * pops back to the home fragment without removing it.
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R
import unnamed.LessonStoriesDismiss
import unnamed.NavigateToDestination

internal suspend fun StoriesViewModel.leaveStories() {
    analytics.trackEvent(LessonStoriesDismiss.INSTANCE, null)

    if (isStreakChanged()) {
        navigate(NavigateToDestination(R.id.action_storiesFragment_to_dayStreakFragment), null)
    } else {
        navigateBackTo(R.id.fragment_home, inclusive = false)
    }
}
