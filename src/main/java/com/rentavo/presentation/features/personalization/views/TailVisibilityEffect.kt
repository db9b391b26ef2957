/*
 * Copies the given visibility flag into the shared mutable state.
 */
package com.rentavo.presentation.features.personalization.views

import androidx.compose.runtime.MutableState

private suspend fun tailVisibilityEffect(visible: Boolean, state: MutableState<Boolean>) {
    state.value = visible
}
