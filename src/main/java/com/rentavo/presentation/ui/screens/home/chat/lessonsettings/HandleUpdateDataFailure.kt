/*
 * Passes any throwable straight to handleError, with no mapping or filtering.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.handleUpdateDataFailure(it: Throwable) {
    handleError(it)
}
