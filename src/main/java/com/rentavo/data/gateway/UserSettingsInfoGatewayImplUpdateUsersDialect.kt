/*
 * Sends the new English dialect to the settings service under the login's token and user id.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal suspend fun UserSettingsInfoGatewayImpl.updateUsersDialect(
  dialect: String,
  loginData: LoginData,
) {
  settingsService.updateEnglishDialect(
    token = loginData.xToken,
    userId = loginData.userId,
    value = dialect,
  )
}
