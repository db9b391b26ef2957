/*
 * Waits 800 ms, then runs onClick; does nothing when disabled.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import kotlinx.coroutines.delay

internal suspend fun ssoMethodCardClickDelay(
  enabled: Boolean,
  onClick: () -> Unit,
) {
  if (!enabled) return
  delay(800L)
  onClick()
}
