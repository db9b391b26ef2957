/*
 * Sets the sounds effects flag in screen state only; nothing here saves it.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.applySoundsEffectsState(it: Boolean) {
    lessonSoundsEffects.value = it
}
