/*
 * Passes voiceId to the settings service's deleteVoice call under the login's token and user id.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal suspend fun UserSettingsInfoGatewayImpl.updateRentavoVoice(
  voiceId: String,
  loginData: LoginData,
) {
  settingsService.deleteVoice(
    token = loginData.xToken,
    userId = loginData.userId,
    value = voiceId,
  )
}
