package com.rentavo.data.gateway

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AcquisitionSourcesRequest
import unnamed.GoalsRequest
import unnamed.InterestsRequest
import unnamed.AvatarsEntity
import unnamed.DataGateway
import unnamed.DateFormats
import unnamed.DeviceInfo
import unnamed.ImageRotator
import unnamed.Language
import unnamed.LogHolder
import unnamed.NotificationGateway
import unnamed.MetadataConfigFetchFailed
import unnamed.MetadataConfigFetchSuccess
import unnamed.ParentalConsentRequest
import unnamed.PracticeInfo
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.SupportedLanguage
import unnamed.UserProfile
import unnamed.mergeWithDefaults
import unnamed.toAvatar
import unnamed.toPracticeInfo

/** The name AppComponent builds the user gateway under and the domain's use cases cast it to. */
typealias LanguageGateway = UserGatewayImpl

/**
 * Routes each student API call through requestRunner.runRequestWithUser, which hands the block
 * the login data (token, user id, device id). Methods returning Unit log failures and drop them,
 * so their callers never see an error. Methods returning Result hand the outcome back to the
 * caller.
 */
class UserGatewayImpl(
    private val deviceInfo: DeviceInfo,
    internal val studentApi: StudentAccountApi,
    private val appDataStore: AppDataStore,
    private val languagesDataSource: LanguagesDataSource,
    private val requestRunner: UserRequestRunner,
    private val analyticsProvider: Provider<AnalyticsImpl>,
    internal val supportApi: SupportApi,
) : DataGateway, NotificationGateway {
    private fun log(message: String): (Int, Throwable?) -> Unit =
        { attempt, error -> LogHolder.logger.log("[$attempt, $error] $message") }

    suspend fun updatePracticeTime(hours: Int, minutes: Int, retryCount: Int) {
        // The log runs once per attempt, so a retried call writes this log line more than once.
        requestRunner.runRequestWithUser(
            retries = retryCount,
            block = log("updatePracticeTime: $hours:$minutes"),
        ) {
            supportApi.updateDailyPracticeTime(it.xToken, it.userId, "%02d:%02d".format(hours, minutes))
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /**
     * Uses the same endpoint as enabledNotifications with the flag fixed to false. The local flag
     * is written only after the remote call returns, so a failed request leaves the stored
     * setting unchanged.
     */
    suspend fun disabledNotifications(token: String) {
        updateNotificationStatus(token, false).onSuccess { appDataStore.updateDailyReminders(false) }
            .onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /**
     * Mirrors disabledNotifications with the flag fixed to true.
     */
    suspend fun enabledNotifications(token: String) {
        updateNotificationStatus(token, true).onSuccess { appDataStore.updateDailyReminders(true) }
            .onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /**
     * Returns the Result without logging failures. The caller decides how to handle them.
     */
    override suspend fun updateNotificationStatus(token: String, value: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("updateNotificationStatus: $value"),
    ) {
        supportApi.updateNotificationStatus(it.xToken, it.deviceId, it.userId, token, value)
    }

    suspend fun updateMarketingConsent(marketingNotificationsConsent: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("updateMarketingNotificationsConsent: $marketingNotificationsConsent"),
    ) {
        supportApi.updateMarketingConsent(it.xToken, it.userId, marketingNotificationsConsent)
    }.onFailure {
        LogHolder.logger.log(it.toString())
    }

    override suspend fun updateFeedbackFrequency(feedbackFrequency: String): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("updateFeedbackFrequency: $feedbackFrequency"),
    ) {
        studentApi.updateFeedbackFrequency(it.xToken, it.userId, feedbackFrequency)
    }

    /**
     * Uploads [file] as the user's profile picture, made upright, scaled and re-encoded by
     * [prepareImageToUpload]; a file that can't be decoded is reported there and not sent; a failed
     * upload throws.
     */
    suspend fun uploadImage(file: java.io.File) {
        val part = prepareImageToUpload(file, ImageRotator()) ?: return
        requestRunner.runRequestWithUser(block = log("uploadImage: ${file.name}")) {
            studentApi.uploadProfileImage(it.xToken, it.userId, part)
        }.getOrThrow()
    }

    /**
     * retries is fixed at 0 here, unlike the methods that take it from the caller or leave the
     * runner's default.
     */
    suspend fun updateMainChallengeId(mainChallengeId: Int) {
        requestRunner.runRequestWithUser(
            retries = 0,
            block = log("updateMainChallengeId: $mainChallengeId"),
        ) {
            studentApi.updateMainChallenge(it.xToken, it.userId, mainChallengeId)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /**
     * Sends the login's user id as the student id.
     */
    /**
     * The practice zone for this device, asked with the local date-time and time zone of the call.
     */
    override suspend fun fetchPracticeInfo(): Result<PracticeInfo> = requestRunner.runRequestWithUser(
        block = log("fetchPracticeInfo"),
    ) {
        val now = DateFormats.currentDateTime()
        studentApi.getPracticeZone(it.xToken, it.userId, it.deviceId, now.localDateTime, now.timeZone).toPracticeInfo()
    }

    override suspend fun getAvatars(): Result<AvatarsEntity> = requestRunner.runRequestWithUser(
        block = log("getAvatars"),
    ) {
        AvatarsEntity(studentApi.getAvatars(it.xToken).avatars.map { avatar -> avatar.toAvatar() })
    }

    override suspend fun getUserProfile(): Result<UserProfile> = requestRunner.runRequestWithUser(
        block = log("getUserProfile"),
    ) {
        studentApi.getUserProfile(it.xToken, it.userId)
    }

    override suspend fun deleteUser(): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("deleteUser"),
    ) {
        studentApi.deleteStudent(it.xToken, it.userId)
    }

    suspend fun updateUserDailySpeakingGoal(goalMinutes: Int) {
        requestRunner.runRequestWithUser(
            retries = 0,
            block = log("updateUserDailySpeakingGoal: $goalMinutes"),
        ) {
            studentApi.updateDailySpeakingGoal(it.xToken, it.userId, goalMinutes)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    suspend fun updateUserAvatar(retryCount: Int, avatarId: String) {
        requestRunner.runRequestWithUser(
            retries = retryCount,
            block = log("updateUserAvatar: $avatarId"),
        ) {
            studentApi.updateAvatar(it.xToken, it.userId, avatarId)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /** Sends the learner's interests (their ids); failures are only logged. */
    suspend fun updateUserInterests(interests: List<String>, retryCount: Int) {
        requestRunner.runRequestWithUser(
            retries = retryCount,
            block = log("updateUserInterests: $interests"),
        ) {
            studentApi.updateInterests(it.xToken, it.userId, InterestsRequest(interests))
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /** Sends the learner's learning goals (their ids); failures are only logged. */
    suspend fun updateUserGoals(goals: List<String>, retryCount: Int) {
        requestRunner.runRequestWithUser(
            retries = retryCount,
            block = log("updateUserGoals: $goals"),
        ) {
            studentApi.updateUserGoalVerticals(it.xToken, it.userId, GoalsRequest(goals))
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    suspend fun updateUserNativeLanguage(retryCount: Int, code: String) {
        requestRunner.runRequestWithUser(
            retries = retryCount,
            block = log("updateUserNativeLanguage: $code"),
        ) {
            studentApi.updateNativeLanguage(it.xToken, it.userId, code)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    suspend fun updateUserName(newName: String): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("updateUserName: $newName"),
    ) {
        studentApi.updateStudentName(it.xToken, it.userId, newName)
    }

    suspend fun updateUserAge(age: String) {
        requestRunner.runRequestWithUser(
            retries = 0,
            block = log("updateUserAge: $age"),
        ) {
            studentApi.updateAgeRange(it.xToken, it.userId, age)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    suspend fun submitParentalConsent(parentEmail: String, parentName: String, consentGiven: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        block = log("submitParentalConsent"),
    ) {
        studentApi.updateParentalConsent(
            it.xToken,
            it.userId,
            ParentalConsentRequest(parentName = parentName, parentEmail = parentEmail, hasConsent = consentGiven),
        )
    }

    suspend fun updateUserFindOut(foundOutValues: List<String>) {
        requestRunner.runRequestWithUser(
            retries = 0,
            block = log("updateUserFindOut: $foundOutValues"),
        ) {
            studentApi.updateAcquisitionSources(it.xToken, it.userId, AcquisitionSourcesRequest(foundOutValues))
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    /**
     * Like updateMainChallengeId it fixes retries at 0, but it returns the failure instead of
     * logging it.
     */
    suspend fun updateLevel(languageLevelId: String): Result<Unit> = requestRunner.runRequestWithUser(
        retries = 0,
        block = log("updateLanguageLevel: $languageLevelId"),
    ) {
        studentApi.updateLevelEvaluation(it.xToken, it.userId, languageLevelId)
    }

    /**
     * The languages a learner may have as native language, from the fixed table; no request.
     */
    override suspend fun getLanguages(): List<SupportedLanguage> = languagesDataSource.getLanguages()

    /**
     * The app's interface languages, moved onto the IO dispatcher whatever thread the caller is
     * on. It does not go through requestRunner, so no user id is needed.
     */
    suspend fun fetchLanguages(): Result<List<Language>> = runCatching {
        withContext(Dispatchers.IO) { languagesDataSource.getAppLanguages() }
    }

    /**
     * Leaves retries at the runner's default, and failures are only logged.
     */
    suspend fun updateUserSelectedAppLanguage(lang: String) {
        requestRunner.runRequestWithUser(
            block = log("updateUserSelectedAppLanguage: $lang"),
        ) {
            supportApi.updateSelectedLanguage(it.xToken, it.userId, lang)
        }.onFailure { e -> LogHolder.logger.log(e.toString()) }
    }

    override suspend fun updateUserRemoteConfigInfo(): Result<Unit> {
        // Counts request attempts; the retries beyond the first are reported on success.
        var counter = 0
        // Unlike the other methods, the attempt callback here only counts attempts and logs nothing.
        return requestRunner.runRequestWithUser(
            block = { _, _ -> counter++ },
        ) { login ->
            val response = studentApi.getRemoteConfigs(
                login.userId,
                deviceInfo.osName(),
                deviceInfo.osVersion,
                deviceInfo.appVersion,
                login.xToken,
            )
            // Saved only after the fetch and mapping succeed, so a failure keeps the old config
            // and returns a failed Result.
            appDataStore.updateUserRemoteConfigInfo(response.userConfig.mergeWithDefaults(response.userId ?: login.userId))
        }.onSuccess {
            // Attempts before the success are reported as the retry count. For example, three
            // attempts report 2. coerceAtLeast keeps the value at 0 if the callback never ran.
            analyticsProvider.get().trackEvent(
                MetadataConfigFetchSuccess((counter - 1).coerceAtLeast(0), isUserSpecificMetadata = true),
                null,
            )
        }.onFailure {
            // The failure event is sent even when the throwable has no message.
            analyticsProvider.get().trackEvent(
                MetadataConfigFetchFailed(it.message.orEmpty(), isUserSpecificMetadata = true),
                null,
            )
        }
    }
}
