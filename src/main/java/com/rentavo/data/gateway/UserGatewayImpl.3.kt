package com.rentavo.data.gateway

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.withContext

/**
 * Routes each student API call through requestRunner.runRequestWithUser, which passes the user id
 * to the block as `it`. Methods returning Unit log failures and drop them, so their callers never
 * see an error. Methods returning Result hand the outcome back to the caller.
 */
internal class UserGatewayImpl(
    private val deviceInfo: DeviceInfo,
    private val studentApi: StudentApi,
    private val settings: UserSettings,
    private val featureToggles: FeatureToggles,
    private val appDataStore: AppDataStore,
    private val languagesDataSource: LanguagesDataSource,
    private val chatConfig: ChatConfig,
    private val requestRunner: UserRequestRunner,
    private val analyticsProvider: Provider<AnalyticsImpl>,
    private val dispatchers: DispatcherProvider,
    private val supportApi: SupportApi,
) : DataGateway {
    override suspend fun updatePracticeTime(hours: Int, minutes: Int, retryCount: Int) {
        // onAttempt runs once per attempt, so a retried call writes this log line more than once.
        requestRunner.runRequestWithUser(
            retryCount = retryCount,
            onAttempt = { Logger.d("updatePracticeTime: $hours:$minutes") },
        ) {
            studentApi.updateDailyPracticeTime(
                dailyPracticeHours = hours,
                dailyPracticeMinutes = minutes,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    /**
     * Uses the same endpoint as enabledNotifications with the flag fixed to false. `s` is passed
     * through as is, including null.
     */
    override suspend fun disabledNotifications(s: String?) {
        requestRunner.runRequestWithUser(
            onAttempt = { Logger.d("disabledNotifications") },
        ) { studentApi.updateNotificationStatus(s, false) }
            .onFailure { e -> Logger.d(e) }
    }

    /**
     * Mirrors disabledNotifications with the flag fixed to true.
     */
    override suspend fun enabledNotifications(s: String?) {
        requestRunner.runRequestWithUser(
            onAttempt = { Logger.d("enabledNotifications") },
        ) { studentApi.updateNotificationStatus(s, true) }
            .onFailure { e -> Logger.d(e) }
    }

    /**
     * Returns the Result without logging failures. The caller decides how to handle them.
     */
    override suspend fun updateNotificationStatus(name: String, value: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("updateNotificationStatus: $value") },
    ) {
        studentApi.updateNotificationStatus(name, value)
    }

    override suspend fun updateMarketingNotificationsConsent(marketingNotificationsConsent: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("updateMarketingNotificationsConsent: $marketingNotificationsConsent") },
    ) {
        studentApi.updateMarketingConsent(
            marketingNotificationsConsent = marketingNotificationsConsent,
        )
    }.onFailure {
        Logger.d(it)
    }

    override suspend fun updateFeedbackFrequency(feedbackFrequency: String): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("updateFeedbackFrequency: $feedbackFrequency") },
    ) {
        studentApi.updateFeedbackFrequency(
            feedbackFrequency = feedbackFrequency,
        )
    }

    /**
     * retryCount is fixed at 0 here, unlike the methods that take it from the caller or leave the
     * runner's default.
     */
    override suspend fun updateMainChallengeId(mainChallengeId: Int) {
        requestRunner.runRequestWithUser(
            retryCount = 0,
            onAttempt = { Logger.d("updateMainChallengeId: $mainChallengeId") },
        ) {
            studentApi.updateMainChallenge(
                mainChallengeId = mainChallengeId,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserGoals(
        newGoals: ArrayList<String>,
        retryCount: Int,
    ) {
        requestRunner.runRequestWithUser(
            retryCount = retryCount,
            onAttempt = { Logger.d("updateUserGoals: $newGoals") },
        ) {
            studentApi.updateUserGoalVerticals(goals = newGoals)
        }.onFailure { e -> Logger.d(e) }
    }

    /**
     * Sends the runner-supplied user id as the student id. Most update calls ignore that id.
     */
    override suspend fun deleteUser(): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("deleteUser") },
    ) {
        studentApi.deleteStudent(studentId = it)
    }

    override suspend fun updateUserDailySpeakingGoal(goalMinutes: Int) {
        requestRunner.runRequestWithUser(
            retryCount = 0,
            onAttempt = { Logger.d("updateUserDailySpeakingGoal: $goalMinutes") },
        ) {
            studentApi.updateDailySpeakingGoal(
                dailySpeakingGoalInMinutes = goalMinutes,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserAvatar(retryCount: Int, studentAvatarUrl: String) {
        requestRunner.runRequestWithUser(
            retryCount = retryCount,
            onAttempt = { Logger.d("updateUserAvatar: $studentAvatarUrl") },
        ) {
            studentApi.updateAvatar(
                avatarUrl = studentAvatarUrl,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserNativeLanguage(retryCount: Int, code: String?) {
        requestRunner.runRequestWithUser(
            retryCount = retryCount,
            onAttempt = { Logger.d("updateUserNativeLanguage: $code") },
        ) {
            studentApi.updateNativeLanguage(
                nativeLanguageCode = code,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    /**
     * The return type is inferred from runRequestWithUser rather than declared, so it changes if
     * the runner's return type changes.
     */
    override suspend fun updateUserName(newName: String) = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("updateUserName: $newName") },
    ) {
        studentApi.updateStudentName(
            studentName = newName,
        )
    }

    /**
     * The block's result is not mapped, so the returned Result carries no practice data.
     */
    override suspend fun getPracticeInfo(): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("getPracticeInfo") },
    ) {
        studentApi.getPracticeZone(
            userId = it,
        )
    }

    override suspend fun uploadProfilePhoto(imageFile: File) {
        requestRunner.runRequestWithUser(
            retryCount = 0,
            onAttempt = { Logger.d("uploadProfilePhoto") },
        ) {
            studentApi.uploadProfileImage(
                imageFile = imageFile,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserAge(age: String) {
        requestRunner.runRequestWithUser(
            retryCount = 0,
            onAttempt = { Logger.d("updateUserAge: $age") },
        ) {
            studentApi.updateAgeRange(
                ageRange = age,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun submitParentalConsent(parentEmail: String, parentName: String, consentGiven: Boolean): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("submitParentalConsent") },
    ) {
        studentApi.updateParentalConsent(
            parentEmail = parentEmail,
            parentName = parentName,
            consentGiven = consentGiven,
        )
    }

    override suspend fun updateUserInterests(interestIds: ArrayList<String>, retryCount: Int) {
        requestRunner.runRequestWithUser(
            retryCount = retryCount,
            onAttempt = { Logger.d("updateUserInterests: $interestIds") },
        ) {
            studentApi.updateInterests(
                interests = interestIds,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserFindOut(foundOutValues: List<String>) {
        requestRunner.runRequestWithUser(
            retryCount = 0,
            onAttempt = { Logger.d("updateUserFindOut: $foundOutValues") },
        ) {
            studentApi.updateAcquisitionSources(
                acquisitionSources = foundOutValues,
            )
        }.onFailure { e -> Logger.d(e) }
    }

    /**
     * Like updateMainChallengeId it fixes retryCount at 0, but it returns the failure instead of
     * logging it.
     */
    override suspend fun updateLanguageLevel(languageLevelId: String): Result<Unit> = requestRunner.runRequestWithUser(
        retryCount = 0,
        onAttempt = { Logger.d("updateLanguageLevel: $languageLevelId") },
    ) {
        studentApi.updateLevelEvaluation(
            currentLanguageProficiencyLevel = languageLevelId,
        )
    }

    override suspend fun getUserProfile(): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("getUserProfile") },
    ) {
        studentApi.getStudentProfile(
            userId = it,
        )
    }

    /**
     * Moves the data source call onto the IO dispatcher, whatever thread the caller is on. It does
     * not go through requestRunner, so no user id is needed.
     */
    override suspend fun getLanguages() = withContext(dispatchers.io) {
        languagesDataSource.getAppLanguages()
    }

    /**
     * Leaves retryCount at the runner's default, and failures are only logged.
     */
    override suspend fun updateUserSelectedAppLanguage(lang: String) {
        requestRunner.runRequestWithUser(
            onAttempt = { Logger.d("updateUserSelectedAppLanguage: $lang") },
        ) {
            studentApi.updateAppLanguage(appLanguage = lang)
        }.onFailure { e -> Logger.d(e) }
    }

    override suspend fun updateUserRemoteConfigInfo(): Result<Unit> {
        // Counts request attempts; the retries beyond the first are reported on success.
        var counter = 0
        // Unlike the other methods, onAttempt here only counts attempts and logs nothing.
        return requestRunner.runRequestWithUser(
            onAttempt = { counter++ },
        ) {
            studentApi.updateRemoteConfigInfo(userId = it)
        }.onSuccess {
            // Attempts before the success are reported as the retry count. For example, three
            // onAttempt calls report 2. coerceAtLeast keeps the value at 0 if onAttempt never ran.
            analyticsProvider.get().trackEvent(
                event = MetadataConfigFetchSuccess(
                    config_fetch_attempts = (counter - 1).coerceAtLeast(0),
                    is_logged_in_user = true,
                ),
            )
        }.onFailure {
            // The failure event is sent even when the throwable has no message.
            analyticsProvider.get().trackEvent(
                event = MetadataConfigFetchFailed(
                    error_message = it.message.orEmpty(),
                    is_logged_in_user = true,
                ),
            )
        }
    }

    override suspend fun fetchAvatars(): Result<Unit> = requestRunner.runRequestWithUser(
        onAttempt = { Logger.d("fetchAvatars") },
    ) {
        studentApi.getAvatars(userId = it)
    }
}
