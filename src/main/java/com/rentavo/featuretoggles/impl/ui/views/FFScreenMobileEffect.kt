/*
 * Clears focus when collection starts and again whenever paramState.filterSelection changes,
 * suspending until its coroutine is cancelled.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import state.ParamStateHolder

internal suspend fun ffScreenMobileEffect(
  paramState: ParamStateHolder,
  focusManager: FocusManager
) {
  snapshotFlow { paramState.filterSelection }.collect {
    focusManager.clearFocus()
  }
}
