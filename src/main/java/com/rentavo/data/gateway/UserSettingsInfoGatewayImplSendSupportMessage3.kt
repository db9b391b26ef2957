package com.rentavo.data.gateway

import unnamed.DeviceInfoDto
import unnamed.ByteSize
import unnamed.LoginData
import unnamed.SupportMessageRequestDto
import unnamed.mapToFormattedStorageSize

internal suspend fun UserSettingsInfoGatewayImpl.sendSupportMessage(
  originalSenderEmail: String,
  adjustedFromEmail: String,
  subject: String,
  body: String,
  spamCaptcha: String,
  loginData: LoginData,
) {
  // Device details go out with every support message. Free memory that cannot be read is sent as
  // "N/A" instead of failing the send.
  val deviceInfoDto =
    userService.run {
      DeviceInfoDto(
        appVersion = appVersion,
        osVersion = osVersion,
        osName = osName(),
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
  val request =
    SupportMessageRequestDto(
      subject = originalSenderEmail,
      deviceInfoDto = deviceInfoDto,
      email = loginData.email,
      adjustedFrom = adjustedFromEmail,
      category = subject,
      title = body,
      userId = loginData.userId,
      content = spamCaptcha,
    )
  // The same login user id goes both in the request body and beside the token, so both must come
  // from one LoginData.
  api.sendSupportMessage(
    xToken = loginData.xToken,
    userId = loginData.userId,
    request = request,
  )
}
