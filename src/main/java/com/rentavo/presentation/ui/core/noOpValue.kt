/*
 * Accepts any value, null included, ignores it and returns Unit.
 */
package com.rentavo.presentation.ui.core

internal suspend fun noOpValue(
    ignoredFirst: Any?,
) = Unit
