/*
 * Sends the device's current local time and time zone, together with the login's email, to the
 * settings service, then maps the settings it answers with into InterestsData. Absent lists become
 * empty and absent flags become false. Absent nested objects stay null. The whole result is built
 * from that single response, with no further calls.
 */
package com.rentavo.data.gateway

import unnamed.Picture as ApiUserPicture
import unnamed.InterestsData
import unnamed.LoginData
import unnamed.NativeLanguage
import unnamed.SelectedAppLanguage
import unnamed.SupportMessageInfo
import unnamed.UserGoalVerticals2
import unnamed.UserInterests2
import unnamed.Voice
import unnamed.DateFormats
import unnamed.mapPaymentInfo

internal suspend fun UserSettingsInfoGatewayImpl.fetchUserSettingsInfo(loginData: LoginData): InterestsData {
  // Read once, so localDateTime and timeZone come from the same reading.
  val dateNow = DateFormats.current()
  // A login with no email sends an empty string instead.
  val userSettingsDto =
    settingsService.updateDeviceSettings(
      loginData.xToken,
      loginData.userId,
      loginData.deviceId,
      localDateTime = dateNow.localDateTime,
      timezone = dateNow.timeZone,
      email = loginData.email.orEmpty(),
    )
  // A checkbox counts as checked only when the server sends true, so null maps to false. A missing
  // name or id becomes an empty string: a goal vertical with name null and isChecked null maps to
  // name "" and isChecked false. Voices are copied field by field, and paymentInfo is mapped only
  // when a subscription is present.
  return InterestsData(
    email = userSettingsDto.email,
    fullName = userSettingsDto.fullName,
    nativeLanguage =
      userSettingsDto.nativeLanguage?.let { dto ->
        NativeLanguage(
          code = dto.code,
          name = dto.name,
        )
      },
    selectedAppLanguage =
      userSettingsDto.selectedAppLanguage?.let { dto ->
        SelectedAppLanguage(
          code = dto.code,
          name = dto.name,
        )
      },
    picture =
      userSettingsDto.picture?.let { pic ->
        ApiUserPicture(
          filename = pic.filename,
          imageUrl = pic.imageUrl,
        )
      },
    pushNotificationsEnabled = userSettingsDto.pushNotificationsEnabled ?: false,
    userGoalVerticals =
      (userSettingsDto.userGoalVerticals ?: emptyList()).map { dto ->
        UserGoalVerticals2(
          name = dto.name.orEmpty(),
          userGoalId = dto.userGoalId.orEmpty(),
          isChecked = dto.isChecked == true,
        )
      },
    paymentInfo = userSettingsDto.subscriptionDto?.mapPaymentInfo(),
    userId = userSettingsDto.userId,
    userType = userSettingsDto.userType,
    supportMessageInfo =
      userSettingsDto.supportMessageInfo?.let { dto ->
        SupportMessageInfo(
          email = dto.email,
          sentAt = dto.sentAt,
        )
      },
    voices =
      (userSettingsDto.voices ?: emptyList()).map { dto ->
        Voice(dto.voiceId, dto.displayName, dto.isDefault, dto.exampleUrl, dto.selected)
      },
    dailyPracticeGoal = userSettingsDto.dailyPracticeTime,
    userInterests =
      (userSettingsDto.userInterests ?: emptyList()).map { dto ->
        UserInterests2(
          interestId = dto.userInterestId.orEmpty(),
          name = dto.name.orEmpty(),
          imageUrl = dto.imageUrl.orEmpty(),
          isChecked = dto.isChecked == true,
        )
      },
    englishDialect = userSettingsDto.englishDialect,
    voiceSpeed = userSettingsDto.voiceSpeed,
    selectedVoice = userSettingsDto.selectedVoice,
    marketingConsent = userSettingsDto.marketingConsent ?: false,
    selfEvalLevel = userSettingsDto.selfEvalLevel,
    feedbackFrequency = userSettingsDto.feedbackFrequency,
  )
}
