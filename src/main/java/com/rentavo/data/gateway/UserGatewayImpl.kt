package com.rentavo.data.gateway

import com.rentavo.domain.entities.TakeawayType
import kotlinx.coroutines.coroutineScope

class UserGatewayImpl(
    private val studentApi: StudentApi2,
    private val supportApi: SupportApi,
    private val appDataStore: AppDataStore,
    private val languagesDataSource: LanguagesDataSource
) {
    /**
     * Any failure, including reading login data, comes back as a failed Result instead of being
     * thrown.
     */
    suspend fun deleteUser() = runCatching {
        getLoginData().run {
            return@run studentApi.deleteStudent(xToken, userId)
        }
    }

    /**
     * Not wrapped in runCatching, so request failures reach the caller.
     */
    suspend fun disabledNotifications(notificationType: String) {
        getLoginData().run {
            supportApi.updateNotificationStatus(
                authorization = xToken,
                xDeviceId = deviceId,
                userId = userId,
                notificationType = notificationType,
                isEnabled = false
            )
            // The local flag is written only after the remote call returns, so a failed request
            // leaves the stored setting unchanged. It is set whatever the notification type is.
            appDataStore.updateDailyReminders(isEnabled = false)
        }
    }

    suspend fun enabledNotifications(notificationType: String) {
        getLoginData().run {
            supportApi.updateNotificationStatus(
                authorization = xToken,
                xDeviceId = deviceId,
                userId = userId,
                notificationType = notificationType,
                isEnabled = true
            )
            appDataStore.updateDailyReminders(isEnabled = true)
        }
    }

    suspend fun fetchAvatars() = runCatching {
        getLoginData().run {
            return@run AvatarsEntity(
                avatarsList = studentApi.getAvatars(xToken).avatars.map {
                    ApiPictureData(
                        imageUrl = it.imageUrl,
                        name = it.fileName,
                        gender = it.gender
                    )
                }
            )
        }
    }

    suspend fun getLanguages() = coroutineScope {
        languagesDataSource.getLanguages()
    }

    suspend fun getPracticeInfo() = runCatching {
        getLoginData().run {
            val dateTimeData = DateFormats.dateTimeData()
            val data = studentApi.getPracticeZone(
                xToken = xToken,
                userId = userId,
                deviceId = deviceId,
                localDateTime = dateTimeData.localDateTime,
                timeZone = dateTimeData.timeZone
            )

            with(appDataStore) {
                // The zone uuid is stored before the result is built, even though the caller gets
                // it back too.
                updatePracticeZoneUuid(data.practiceZoneUuid)
            }

            return@runCatching PracticeInfo(
                practiceZoneEnabled = data.practiceZoneEnabled,
                savedWords = data.savedWords,
                startPracticeStars = data.startPracticeStars,
                practiceZoneUuid = data.practiceZoneUuid,
                savedTakeaways = data.savedTakeaways?.run {
                    // Takeaways are grouped in a fixed order (vocabulary, then pronunciation, then
                    // grammar), each tagged with its type. A missing group adds nothing, and
                    // missing takeaways give an empty list.
                    val savedTakeaways = mutableListOf<TakeAway>()
                    savedTakeaways.addAll(vocabulary.orEmpty().map {
                        it.copyWithType(TakeawayType.Vocabulary)
                    })
                    savedTakeaways.addAll(pronunciation.orEmpty().map {
                        it.copyWithType(TakeawayType.Pronunciation)
                    })
                    savedTakeaways.addAll(grammar.orEmpty().map {
                        it.copyWithType(TakeawayType.Grammar)
                    })
                    savedTakeaways.toList()
                } ?: emptyList()
            )
        }
    }
}
