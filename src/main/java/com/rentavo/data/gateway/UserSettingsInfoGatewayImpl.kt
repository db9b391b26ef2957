/*
 * Exposes user settings and support actions as suspend calls that return Result. Every method
 * passes its work to authRunner.runRequestWithUser with two lambdas: a logging block, given the
 * attempt and error, and a request block, given the login. The request block forwards the caller's
 * arguments plus that login to a same-named function.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.InterestsData
import unnamed.LogHolder
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.SupportApi

/**
 * The three services are internal, so other code in the same module can read them; only authRunner
 * is private.
 */
class UserSettingsInfoGatewayImpl(
    internal val api: SupportApi,
    internal val settingsService: EnglishDialectApi,
    internal val userService: DeviceInfo,
    private val authRunner: UserRequestRunner,
) {
    /**
     * The inner call takes one argument, so it resolves to the overload that takes login, not back
     * to this function.
     */
    suspend fun fetchUserSettingsInfo(): Result<InterestsData> =
        authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Fetching user settings info...") }) { login ->
            fetchUserSettingsInfo(login)
        }

    /**
     * The dialect is sent as given, while the error logger receives it too.
     */
    suspend fun updateUsersDialect(
        dialect: String,
    ): Result<Unit> = authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Updating users dialect with $dialect...") }) { login ->
        updateUsersDialect(dialect, login)
    }

    /**
     * The voiceAlias value appears in the log message as given.
     */
    suspend fun updateRentavoVoice(
        voiceAlias: String,
    ): Result<Unit> = authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Updating rentavo voice with $voiceAlias...") }) { login ->
        updateRentavoVoice(voiceAlias, login)
    }

    /**
     * The speed stays a String here and is forwarded without parsing.
     */
    suspend fun updateUsersVoiceSpeed(
        speed: String,
    ): Result<Unit> = authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Updating users voice speed with $speed...") }) { login ->
        updateUsersVoiceSpeed(speed, login)
    }

    /**
     * Device id, app version, OS and free memory and disk are read from userService when the
     * message is sent, not passed in by the caller.
     */
    suspend fun sendSupportMessage(
        replyEmail: String,
        message: String,
        name: String,
        subject: String,
        fileLogsPath: String,
    ): Result<Unit> = authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Sending support message...") }) { login ->
        sendSupportMessage(replyEmail, message, name, subject, fileLogsPath, login)
    }
}
