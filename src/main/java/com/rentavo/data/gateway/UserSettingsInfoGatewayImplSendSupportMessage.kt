/*
 * Collects device details from userService, wraps them with the student's message into a support
 * request, and sends it under the login's token and user id.
 */
package com.rentavo.data.gateway

import unnamed.DeviceInfoDto
import unnamed.ByteSize
import unnamed.LoginData
import unnamed.SupportMessageRequestDto
import unnamed.mapToFormattedStorageSize

internal suspend fun UserSettingsInfoGatewayImpl.sendSupportMessage(
  replyEmail: String,
  message: String,
  name: String,
  subject: String,
  fileLogsPath: String,
  loginData: LoginData,
) {
  // Free RAM falls back to "N/A" when userService reports none. Both sizes are formatted from
  // whole bytes.
  val deviceInfoDto =
    userService.run {
      DeviceInfoDto(
        appVersion = appVersion,
        osVersion = osVersion,
        osName = osName(),
        deviceId = deviceId(),
        ramFree = ramFree()?.inWholeBytes?.mapToFormattedStorageSize() ?: "N/A",
        diskFree =
          runCatching { runCatching { context.cacheDir.freeSpace }.getOrDefault(0L) }
            .getOrNull()
            ?.let { ByteSize(it) }
            ?.inWholeBytes
            ?.mapToFormattedStorageSize() ?: "N/A",
        deviceModel = this.deviceModel,
      )
    }
  // replyEmail is the address the support reply goes to. The login email travels separately and is
  // empty when the login has none.
  val request =
    SupportMessageRequestDto(
      supportEmail = replyEmail,
      deviceInfo = deviceInfoDto,
      loginEmail = loginData.email.orEmpty(),
      message = message,
      subject = subject,
      name = name,
      userId = loginData.userId,
      fileLogsPath = fileLogsPath,
    )
  api.sendSupportMessage(
    xToken = loginData.xToken,
    user_id = loginData.userId,
    supportMessageRequestDto = request,
  )
}
