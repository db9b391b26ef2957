/*
 * Sets isForceUpdateVisible in state to the loading argument and keeps all other fields.
 */
package com.rentavo.presentation.ui.screens

import kotlinx.coroutines.flow.update

internal fun MainViewModel.setForceUpdateVisible(loading: Boolean) {
    state.update { current -> current.copy(isForceUpdateVisible = loading) }
}
