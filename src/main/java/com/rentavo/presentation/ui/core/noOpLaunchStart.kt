/*
 * A suspend launch-start callback that completes at once, doing nothing.
 */
package com.rentavo.presentation.ui.core

internal suspend fun noOpLaunchStart() = Unit
