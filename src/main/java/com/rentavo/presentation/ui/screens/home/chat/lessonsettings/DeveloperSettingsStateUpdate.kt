/*
 * Writes the cache size as decimal text into the given Compose string state.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import androidx.compose.runtime.MutableState

private suspend fun developerSettingsStateUpdate(
  cacheSize: Int,
  it: MutableState<String>,
) {
  it.value = cacheSize.toString()
}
