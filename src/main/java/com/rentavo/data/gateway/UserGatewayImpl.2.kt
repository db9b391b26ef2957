package com.rentavo.data.gateway

import com.rentavo.data.manager.AppDataStore
import java.io.File

class UserGatewayImpl(
    private val primary: StudentApi2,
    private val api: SupportApi,
    private val deviceInfo: DeviceInfo,
    private val appDataStore: AppDataStore,
    private val defaults: UserConfiguration,
    private val imageUploader: PrepareImageToUpload
) {
    /**
     * Failures, including those from withLoginData, return as a failed Result rather than being
     * thrown.
     */
    suspend fun updateUserName(newName: String): Result<Unit> = runCatching {
        withLoginData { login ->
            primary.updateStudentName(login.xToken, login.userId, newName)
        }
    }

    /**
     * Unlike updateUserName, failures here are thrown to the caller.
     */
    suspend fun updateUserNativeLanguage(nativeLanguage: String) {
        withLoginData { login ->
            primary.updateNativeLanguage(login.xToken, login.userId, nativeLanguage)
        }
    }

    suspend fun updateUserRemoteConfigInfo(): Result<Unit> = runCatching {
        withLoginData { login ->
            val response = primary.getRemoteConfigs(
                uid = login.userId,
                deviceId = deviceInfo.deviceId,
                storeId = deviceInfo.storeId,
                appVersion = deviceInfo.appInfo.versionName,
                xToken = login.xToken
            )
            val remoteConfig = mapUserRemoteConfig(
                boUserId = response.userId,
                localBoUserId = login.userId,
                defaultValue = defaults
            )
            // Saved only after the fetch and mapping succeed, so a failure keeps the old config
            // and returns a failed Result.
            appDataStore.updateUserRemoteConfigInfo(remoteConfig = remoteConfig)
        }
    }

    suspend fun updateUserSelectedAppLanguage(appLanguage: String) {
        withLoginData { login ->
            api.updateSelectedLanguage(login.xToken, login.userId, appLanguage)
        }
    }

    suspend fun uploadProfilePhoto(photoFile: File) {
        withLoginData { login ->
            val photo = imageUploader(photoFile)
            primary.uploadProfileImage(
                xToken = login.xToken,
                uid = login.userId,
                photo = photo
            )
        }
    }
}
