package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.BackgroundLambda
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.SupportApi
import unnamed.UpdateErrorLogger

/**
 * Every call goes through authRunner, so each request carries a token and user DTO taken at call
 * time.
 */
class UserSettingsInfoGatewayImpl(
    private val api: SupportApi,
    private val settingsService: EnglishDialectApi,
    private val userService: DeviceInfo,
    private val authRunner: UserRequestRunner,
) {
    suspend fun fetchUserSettingsInfo(): Result<UserSettingsBackendDto> =
        authRunner.runRequestWithUser(onError = BackgroundLambda(6.toByte())) { user, token ->
            api.fetchUserSettingsInfo(
                firebaseToken = token,
                user = user.toDTO()
            )
        }

    /**
     * The dialect name is mapped to a code before sending, while the error logger receives the
     * name as given.
     */
    suspend fun updateUsersDialect(
        dialect: String,
    ): Result<Unit> = authRunner.runRequestWithUser(onError = UpdateErrorLogger(dialect, 7.toByte())) { user, token ->
        api.updateEnglishDialect(
            firebaseToken = token,
            dialect = settingsService.getDialectCode(dialect),
            user = user.toDTO()
        )
    }

    /**
     * The alias is sent unchanged, with no mapping like the dialect's.
     */
    suspend fun updateRentavoVoice(
        voiceAlias: String,
    ): Result<Unit> = authRunner.runRequestWithUser(onError = UpdateErrorLogger(voiceAlias, 6.toByte())) { user, token ->
        api.updateRentavoVoice(
            firebaseToken = token,
            voiceAlias = voiceAlias,
            user = user.toDTO()
        )
    }

    suspend fun updateUsersVoiceSpeed(
        speed: String,
    ): Result<Unit> = authRunner.runRequestWithUser(onError = UpdateErrorLogger(speed, 8.toByte())) { user, token ->
        api.updateUsersVoiceSpeed(
            firebaseToken = token,
            voiceSpeed = speed,
            user = user.toDTO()
        )
    }

    /**
     * Device id, app version, OS and language are read from userService when the message is sent,
     * not passed in by the caller.
     */
    suspend fun sendSupportMessage(
        title: String,
        description: String,
        email: String,
        category: String,
        imageUrl: String,
    ): Result<Unit> = authRunner.runRequestWithUser(onError = BackgroundLambda(7.toByte())) { user, token ->
        api.sendSupportMessage(
            firebaseToken = token,
            user = user.toDTO(),
            request = SupportMessageRequest(
                title = title,
                description = description,
                summonYourRequest = "APP",
                impact = "1",
                deviceId = userService.getDeviceId(),
                appVersion = userService.getAppVersion(),
                deviceOs = userService.getDeviceOS(),
                userCurrentLanguage = userService.getUserLanguage(),
                email = email,
                issueCategory = category,
                imageUrl = imageUrl
            )
        )
    }
}
