/*
 * Marks the spacer visible whenever d() on the list state returns false.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.lazy.b
import unnamed.MutableState

suspend fun updateTopSpacerVisibility(listState: b, visibleState: MutableState<Boolean>) {
    visibleState.value = !listState.d()
}
