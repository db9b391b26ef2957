/*
 * Sends the new voice speed value to the settings service under the login's token and user id.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal suspend fun UserSettingsInfoGatewayImpl.updateUsersVoiceSpeed(
  voiceSpeed: String,
  loginData: LoginData,
) {
  settingsService.updateVoiceSpeed(
    token = loginData.xToken,
    userId = loginData.userId,
    value = voiceSpeed,
  )
}
