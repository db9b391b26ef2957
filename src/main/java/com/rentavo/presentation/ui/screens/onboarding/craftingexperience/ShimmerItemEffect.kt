/*
 * Suspends until the items list is seen as non-empty, then vibrates the device; first() stops
 * collecting after that single match.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import com.rentavo.presentation.ui.utils.vibrate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter

internal suspend fun shimmerItemEffect(
    context: Context,
    items: List<Any>,
) {
    snapshotFlow { items }
        .filter { it.isNotEmpty() }
        .first()

    context.vibrate()
}
