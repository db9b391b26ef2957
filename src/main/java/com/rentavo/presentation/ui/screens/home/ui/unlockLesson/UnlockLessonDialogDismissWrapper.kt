/*
 * Wraps a callback and forwards every invoke to it through delegation.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

internal class UnlockLessonDialogDismissWrapper(
    private val callback: () -> Unit
) : () -> Unit by callback
