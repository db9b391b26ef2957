package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.AcquisitionSource
import unnamed.Avatar
import unnamed.DeviceInfo
import unnamed.GoalVertical
import unnamed.Interest
import unnamed.LoginData
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import unnamed.Tutor
import unnamed.currentLocale
import unnamed.toSubscription

class OnboardingGateway(
    private val api: OnboardingApi,
    private val dataManager: AppDataStore,
    private val settings: DeviceInfo,
    private val authGateway: UserRequestRunner,
) {
    suspend fun fetchOnboardingInfo() = authGateway.runRequestWithUser(
        errorMessage = { "fetchOnboardingInfo" },
    ) { user -> loadOnboardingInfo(user) }

    suspend fun getAvatarQuiz() = authGateway.runRequestWithUser(errorMessage = { "getAvatarQuiz" }) { user ->
        api.getAvatarQuiz(user.token)
    }

    @Suppress("LongParameterList")
    suspend fun updateOnboardingFinish(
        avatarImageScale: String?,
        p1Avatar: Int?,
        p2Avatar: Int?,
    ) = authGateway.runRequestWithUser(
        errorMessage = { "updateOnboardingFinish $avatarImageScale" },
    ) { user -> api.updateOnboardingFinish(user.token, avatarImageScale, p1Avatar, p2Avatar) }

    /**
     * Not wrapped in runRequestWithUser, so the caller supplies the user and handles failures.
     * Both fetchOnboardingInfo and updateAndGetOnboardingInfo build their result here.
     */
    suspend fun loadOnboardingInfo(user: LoginData): OnboardingInfoEntity {
        val locale = currentLocale()
        // Sends the locale's language and country as well as the device system language, as
        // separate values.
        val response = api.getOnboardingInfo(
            user.token,
            user.userId,
            locale.language,
            locale.country,
            user.baseUrl,
            settings.systemLanguage,
            user.app,
        )

        // A null interests or acquisitionSources list becomes empty and is sorted by title. A null
        // goalVerticals stays null and keeps server order. A null havePriorSubscriptions counts as
        // false.
        return OnboardingInfoEntity(
            (response.interests ?: emptyList()).map { Interest(it.id, it.title, it.selected) }.sortedBy { it.title },
            response.name,
            response.notificationsEnabled,
            response.marketingEnabled,
            response.englishLevel,
            response.nativeLanguage,
            response.learningGoal,
            response.hasSeenIntro,
            response.isOnboardingCompleted,
            response.isQuizCompleted,
            response.avatar?.let { Avatar(it.id, it.url) },
            response.tutor?.let { Tutor(it.id, it.name) },
            response.havePriorSubscriptions == true,
            response.referralCode,
            response.subscription?.toSubscription(),
            (response.acquisitionSources ?: emptyList())
                .map { AcquisitionSource(it.id, it.title, it.selected) }
                .sortedBy { it.title },
            response.otherAcquisitionSource,
            response.goalVerticals?.map { GoalVertical(it.id, it.selected, it.title, it.icon) },
            response.timeZone,
            response.p1Avatar,
            response.p2Avatar,
            null,
            response.avatarImageScale,
            response.voiceId,
            response.countryCode,
        )
    }

    /**
     * The update runs first and the info is then reloaded, so the result reflects server state
     * after the write. If the update throws, no reload happens.
     */
    suspend fun updateAndGetOnboardingInfo(newOnboarding: OnboardingInfoEntity) =
        authGateway.runRequestWithUser(errorMessage = { "updateAndGetOnboardingInfo" }) { user ->
            api.updateOnboardingInfo(user.token, newOnboarding)
            loadOnboardingInfo(user)
        }
}
