package com.rentavo.presentation.ui.screens.main

import com.rentavo.presentation.ui.core.launchSingleAction

/**
 * MainFlowHostViewModel's start: warms up the data of the lesson flow's screens once, in the view
 * model's scope. The warm-up turns each part's failure into a failed Result.
 */
fun MainFlowHostViewModel.warmUpOnStart() {
    launchSingleAction { warmUpLessonFlowUseCase() }
}
