/*
 * Wraps the onboarding API calls in authGateway.withLoginData, so each public method runs with the
 * current user's id and token and returns a Result. Onboarding info fetched from the API is mapped
 * by ResponseMapper and written to AppDataStore. The avatar quiz call takes its fullName from that
 * store or from a fresh fetch. The finish call always rebuilds its request from freshly loaded
 * server data, not from the cache.
 */
package com.rentavo.data.gateway

import com.rentavo.data.manager.AppDataStore
import unnamed.AudioUrl
import unnamed.AvatarQuiz
import unnamed.AvatarQuizMessage
import unnamed.LoginData
import unnamed.OnboardingApi
import unnamed.OnboardingFinishRequest
import unnamed.OnboardingInfoEntity
import unnamed.VisemeDto
import unnamed.toCaptionDto
import unnamed.toVisemeDto

class OnboardingGatewayImpl(
    private val api: OnboardingApi,
    private val dataManager: AppDataStore,
    private val authGateway: AuthGateway
) {
    suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> =
        authGateway.withLoginData { loginData ->
            loadOnboardingInfo(loginData)
        }

    /**
     * Fetches and maps the info, then caches it before returning, so later reads of
     * getOnboardingInfo see this copy.
     */
    suspend fun loadOnboardingInfo(loginData: LoginData): OnboardingInfoEntity {
        val response = api.fetchOnboardingInfo(
            userId = loginData.userId,
            xToken = loginData.xToken
        )
        val entity = ResponseMapper.toEntity(response)
        dataManager.updateOnboardingInfo(entity)
        return entity
    }

    suspend fun getAvatarQuiz(): Result<AvatarQuiz> =
        authGateway.withLoginData { loginData ->
            // Use cached fullName if available, otherwise load it
            val cachedInfo = dataManager.getOnboardingInfo()
            // Fetches from the API when there is no cached entry or the cached fullName is null,
            // and that fetch also refreshes the cache. An empty string is sent when neither source
            // has a name.
            val fullName = cachedInfo?.fullName ?: loadOnboardingInfo(loginData).fullName ?: ""

            val response = api.fetchAvatarQuiz(
                userId = loginData.userId,
                xToken = loginData.xToken,
                fullName = fullName
            )

            AvatarQuiz(
                messages = response.messages.mapIndexed { index, msgDto ->
                    val rawText = msgDto.text
                    // Removes every ** marker, not just the first pair.
                    val cleanedText = rawText.replace("**", "")

                    // Span between the first pair of ** markers, in indices of the cleaned text
                    val startIndex = rawText.indexOf("**")
                    val endIndex = if (startIndex != -1) {
                        rawText.indexOf("**", startIndex + 2).let { i ->
                            if (i != -1) i - 2 else null
                        }
                    } else null

                    // A marker with no closing pair leaves wordRange null. The id is the message's
                    // position in the response.
                    AvatarQuizMessage(
                        id = index,
                        text = cleanedText,
                        wordRange = if (startIndex != -1 && endIndex != null) {
                            startIndex until endIndex
                        } else null,
                        s3Url = msgDto.s3Url,
                        audioUrl = AudioUrl(msgDto.audioUrl),
                        visemes = msgDto.visemes.map { vDto: VisemeDto -> vDto.toVisemeDto() },
                        captions = msgDto.captions.map { captionDto -> captionDto.toCaptionDto() }
                    )
                }
            )
        }

    suspend fun updateAndGetOnboardingInfo(onboardingInfo: OnboardingInfoEntity?): Result<OnboardingInfoEntity> =
        authGateway.withLoginData { loginData ->
            val info = onboardingInfo ?: loadOnboardingInfo(loginData)
            // When no entity is passed in, the loaded one has already been cached, so this stores
            // it a second time.
            dataManager.updateOnboardingInfo(info)
            info
        }

    suspend fun updateOnboardingFinish(name: String, minValue: Int?, maxValue: Int?): Result<Unit> =
        authGateway.withLoginData { loginData ->
            val info = loadOnboardingInfo(loginData)
            // A null isChecked counts as unchecked, and entries with null ids are dropped. Null
            // scalar fields become "" and null lists become empty.
            val request = OnboardingFinishRequest(
                fullName = info.fullName ?: "",
                picture = info.picture?.filename ?: "",
                nativeLanguageCode = info.nativeLanguage?.code ?: "",
                learningLanguageCode = info.selectedAppLanguage ?: "",
                selectedGoals = info.userGoalVerticals?.filter { it.isChecked == true }?.mapNotNull { it.userGoalId } ?: emptyList<String>(),
                selfEvalLevel = info.selfEvalLevel ?: "",
                acquisitionSourceIds = info.acquisitionSources?.filter { it.isChecked == true }?.mapNotNull { it.sourceId } ?: emptyList<String>(),
                selectedPracticeTime = info.dailyPracticeTime ?: "",
                selectedInterests = info.userInterests?.filter { it.isChecked == true }?.mapNotNull { it.userInterestId } ?: emptyList<String>(),
                ageRange = info.ageRange ?: "",
                minAge = info.minAge,
                maxAge = info.maxAge,
                voiceSpeed = info.voiceSpeed ?: "",
                englishDialect = info.englishDialect ?: "",
                selectedVoice = info.selectedVoice ?: ""
            ).copy(learningLanguageCode = name, minAge = minValue, maxAge = maxValue)

            // The request overrides learningLanguageCode with the name argument, and minAge and
            // maxAge with the given values, even when those are null. The value of this call
            // becomes the lambda's result.
            api.putOnboardingFinish(
                userId = loginData.userId,
                xToken = loginData.xToken,
                body = request
            )
        }
}
