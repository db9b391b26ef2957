/*
 * Opens the stories screen for a passed lesson, keyed by its id.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.HomeToStoriesFragmentArgs

internal fun HomeViewModel.storyPassedLessonClick(lessonId: String) {
    navigate(HomeToStoriesFragmentArgs(lessonId), null)
}
