/*
 * Fetches, updates and submits a learner's onboarding answers through OnboardingApi. Each public
 * call runs through UserRequestRunner with the user's login data and logs a line per attempt.
 * loadOnboardingInfo is the one place that turns the server response into an OnboardingInfoEntity
 * and writes it to AppDataStore. fetchOnboardingInfo and updateAndGetOnboardingInfo go through it,
 * while getAvatarQuiz and finishOnboarding read the stored entity first and load only when nothing
 * is stored. finishOnboarding throws on failure; the other wrapped calls return Result.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.AvatarQuiz
import unnamed.AvatarQuizMessage
import unnamed.DeviceInfo
import unnamed.LogHolder
import unnamed.LoginData
import unnamed.NativeLanguage
import unnamed.OnboardingApi
import unnamed.OnboardingFinishRequest
import unnamed.OnboardingInfoEntity
import unnamed.Picture
import unnamed.ReplayMeta
import unnamed.currentLocale

class OnboardingGateway(
    private val api: OnboardingApi,
    private val dataManager: AppDataStore,
    internal val settings: DeviceInfo,
    private val authGateway: UserRequestRunner,
) {
    /** Runs [block] with the login data, each attempt logged under [errorMessage]'s text. */
    private suspend fun <T> runRequestWithUser(errorMessage: () -> String, block: suspend (LoginData) -> T): Result<T> =
        authGateway.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] ${errorMessage()}...") }, userBlock = block)

    /**
     * Returns the freshly loaded entity, which loadOnboardingInfo has also stored.
     */
    suspend fun fetchOnboardingInfo() = runRequestWithUser(
        errorMessage = { "fetchOnboardingInfo" },
    ) { user -> loadOnboardingInfo(user) }

    /**
     * The quiz greets the student by name: the stored name if any, else the one loaded now. Every
     * ** pair is removed from a message's text, and its first pair marks the bold span.
     */
    suspend fun getAvatarQuiz() = runRequestWithUser(errorMessage = { "getAvatarQuiz" }) { user ->
        val fullName = dataManager.getOnboardingInfo()?.fullName ?: loadOnboardingInfo(user).fullName.orEmpty()
        // fullName is an empty string when neither the stored nor the loaded info has a name, and
        // it is still sent.
        val response = api.getAvatarQuiz(user.xToken, user.userId, fullName)
        AvatarQuiz(
            response.messages.mapIndexedTo(ArrayList()) { index, message ->
                val start = message.text.indexOf("**")
                // The search resumes after the opening pair so that pair is not matched again;
                // with a single ** the end stays -1 and no bold range is set.
                val end = if (start != -1) message.text.indexOf("**", start + 2) else -1
                // The range is shifted left to match the text with its markers removed: in "Hi
                // **Ann**!" start is 3 and end is 8, giving 3 until 6, which covers "Ann" in "Hi
                // Ann!".
                AvatarQuizMessage(
                    index = index,
                    text = message.text.replace("**", ""),
                    textBoldRange = if (start != -1 && end != -1) start until end - 2 else null,
                    audioUrl = message.audioUrl,
                )
            },
        )
    }

    /**
     * Sends the onboarding answers as they are stored (loaded first when none are), and returns
     * the subscription they carry.
     */
    suspend fun finishOnboarding(): ReplayMeta? = runRequestWithUser(errorMessage = { "finishOnboarding" }) { user ->
        val info = dataManager.getOnboardingInfo() ?: loadOnboardingInfo(user)
        // Null text fields go out as empty strings and null ids are dropped from the lists;
        // mainChallenge and dailySpeakingGoal are passed as they are.
        val request = OnboardingFinishRequest(
            studentName = info.fullName.orEmpty(),
            avatarId = info.picture?.filename.orEmpty(),
            nativeLanguage = info.nativeLanguage?.code.orEmpty(),
            selectedAppLanguage = info.selectedAppLanguage.orEmpty(),
            userGoalIds = info.userGoalVerticals.orEmpty().filterNotNull(),
            levelEvaluation = info.selfEvalLevel.orEmpty(),
            acquisitionSources = info.acquisitionSources.orEmpty().filterNotNull(),
            dailyPracticeTime = info.dailyPracticeTime.orEmpty(),
            userInterestIds = info.userInterests.orEmpty().filterNotNull(),
            ageRange = info.ageRange.orEmpty(),
            mainChallenge = info.mainChallenge,
            dailySpeakingGoal = info.dailySpeakingGoal,
            englishDialect = info.englishDialect.orEmpty(),
            selectedVoice = info.selectedVoice.orEmpty(),
            voiceSpeed = info.voiceSpeed.orEmpty(),
        )
        // A failure here or in the load is not returned as a Result: getOrThrow rethrows it to the
        // caller.
        api.putOnboardingFinish(user.xToken, user.userId, request)
        // Null when the learner has no subscription: RevenueHandler reads any subscription as premium.
        info.subscription
    }.getOrThrow()

    /**
     * Not wrapped in runRequestWithUser, so callers supply LoginData; inside the other methods'
     * blocks, its failures fall under their attempts and logging.
     */
    suspend fun loadOnboardingInfo(user: LoginData): OnboardingInfoEntity {
        val locale = currentLocale()
        // Sends the locale's language and country along with the device's system language. A
        // missing push flag reads as false. A present subscription becomes a default ReplayMeta
        // without its fields. interestsCatalog and userGoal keep every entry, checked or not.
        val response = api.getOnboardingInfo(
            user.xToken,
            user.userId,
            locale.language,
            locale.country,
            settings.systemLanguage,
        )

        // Of the listed answers, the entity keeps the ids of the checked ones, in server order.
        // Every load overwrites the stored onboarding info.
        return OnboardingInfoEntity(
            acquisitionSources = response.acquisitionSources?.filter { it?.isChecked == true }?.map { it?.acquisitionSourceId },
            ageRange = response.ageRange,
            ageRestricted = response.ageRestricted,
            completedOnboarding = response.completedOnboarding,
            dailyPracticeTime = response.dailyPracticeTime,
            email = response.email,
            fullName = response.fullName,
            havePriorSubscriptions = response.havePriorSubscriptions,
            isFirstDay = response.isFirstDay,
            multiplePlansOnDevice = response.multiplePlansOnDevice,
            nativeLanguage = response.nativeLanguage?.let { NativeLanguage(it.code.orEmpty(), it.name.orEmpty()) },
            picture = response.picture?.let { Picture(it.filename, it.imageUrl) },
            pushNotificationsEnabled = response.pushNotificationsEnabled == true,
            selfEvalLevel = response.selfEvalLevel,
            subscription = response.subscription?.let { ReplayMeta() },
            userGoalVerticals = response.userGoalVerticals?.filter { it?.isChecked == true }?.map { it?.userGoalId },
            userId = response.userId,
            userInterests = response.userInterests?.filter { it?.isChecked == true }?.map { it?.userInterestId },
            interestsCatalog = response.userInterests,
            userGoal = response.userGoalVerticals?.filterNotNull(),
            userType = response.userType,
            mainChallenge = response.mainChallengeId,
            dailySpeakingGoal = response.dailySpeakingGoalMinutes,
            englishDialect = response.englishDialect,
            selectedVoice = response.selectedVoice,
            voiceSpeed = response.voiceSpeed,
        ).also { dataManager.updateOnboardingInfo(it) }
    }

    /**
     * The update is sent first and its response ignored; the result is the reloaded entity, so the
     * store holds what the server returns after the change.
     */
    suspend fun updateAndGetOnboardingInfo(newOnboarding: OnboardingInfoEntity) =
        runRequestWithUser(errorMessage = { "updateAndGetOnboardingInfo" }) { user ->
            api.updateOnboardingInfo(user.xToken, user.userId, newOnboarding)
            loadOnboardingInfo(user)
        }
}
