/*
 * Forces a device-config refresh on every call and returns only its screen-recording section,
 * keeping failures.
 */
package com.rentavo.domain.screen_recording

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.ScreenRecordingConfig

class GetScreenRecordingConfigUseCase(
  private val fetcher: GetDeviceConfigUseCase,
) {
  suspend operator fun invoke(): Result<ScreenRecordingConfig> =
    fetcher(forceRefresh = true).map { it.screenRecordingConfig }
}
