/*
 * Accepts any value, null included, discards it and returns Unit.
 */
package com.rentavo.presentation.ui.core

internal suspend fun noOpLaunchValue(
    ignoredFirst: Any?,
) = Unit
