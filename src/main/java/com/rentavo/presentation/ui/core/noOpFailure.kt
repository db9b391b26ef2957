/*
 * A suspend failure handler that ignores the throwable and returns Unit.
 */
package com.rentavo.presentation.ui.core

internal suspend fun noOpFailure(
    ignoredCause: Throwable,
) = Unit
