package com.rentavo.data.gateway

import com.rentavo.domain.usecase.lesson.RolePlay
import unnamed.Base64Data
import unnamed.LearningRemoteService
import unnamed.RandomRolePlay
import unnamed.RemoteDailyWordResult
import unnamed.RolePlayValidationRequestDto
import unnamed.RolePlayVerification
import unnamed.StudentRemoteService
import unnamed.StudentWordInfo
import unnamed.TextPronunciationAudioRequestDto
import unnamed.WordInfoResponse
import unnamed.toRemoteImageRequestPayload
import unnamed.toStudentWordInfo
import unnamed.withLogin

/**
 * Lesson flow requests. Each call runs with the current login data and
 * returns its outcome wrapped in [Result].
 */
class LessonFlowGatewayImpl(
    private val lessonFlowApi: StudentRemoteService,
    private val speechApi: LearningRemoteService,
    private val cache: DailyWordLocalDataSource,
) {
    /**
     * A missing audio blob becomes an empty Base64Data inside a success, so an empty payload means
     * the server sent no audio.
     */
    suspend fun fetchPronunciation(
        text: String,
    ): Result<Base64Data> = withLogin { login ->
        lessonFlowApi.getTextPronunciation(
            xToken = login.xToken,
            userId = login.userId,
            body = TextPronunciationAudioRequestDto(text),
        ).audioBlob.orEmpty().let { Base64Data(it) }
    }

    /**
     * A missing data field ends the call as a success holding null, not as a failure, so callers
     * must handle a null word separately from an error.
     */
    suspend fun fetchDailyWord(
        imageUrl: String,
    ): Result<RemoteDailyWordResult?> = withLogin { login ->
        val dto = speechApi.generateDailyWord(
            xToken = login.xToken,
            userId = login.userId,
            image = imageUrl,
        ).data ?: return@withLogin null

        val data = dto.toRemoteImageRequestPayload()
        // The cache step gets the same token and user id as the remote call; its result is what
        // this call returns.
        cache.loadOrStore(data, login.xToken, login.userId)
    }

    suspend fun fetchRandomRolePlay(): Result<RandomRolePlay> = withLogin { login ->
        val remote = speechApi.getRandomRolePlayScenario(
            xToken = login.xToken,
            userId = login.userId,
        )
        RandomRolePlay(
            userRole = remote.userRole,
            assistantRole = remote.assistantRole,
            scenario = remote.scenario,
            gender = RolePlay.GenderType.fromString(remote.characterGender),
        )
    }

    suspend fun fetchWordInfoDto(
        word: String,
        word_language: String,
    ): Result<WordInfoResponse> = withLogin { login ->
        speechApi.fetchWordInfo(
            xToken = login.xToken,
            userId = login.userId,
            word = word,
            word_language = word_language,
        )
    }

    /**
     * Result.map converts only a success; a failure from the request passes through unchanged.
     */
    suspend fun fetchWordInfo(
        word: String,
        word_language: String,
    ): Result<StudentWordInfo> =
        fetchWordInfoDto(word, word_language).map { it.toStudentWordInfo() }

    suspend fun verifyRolePlayInput(
        userRole: String,
        userInput: String,
        deviceLanguage: String,
    ): Result<RolePlayVerification> = withLogin { login ->
        val resp = speechApi.verifyRolePlayInput(
            xToken = login.xToken,
            userId = login.userId,
            body = RolePlayValidationRequestDto(
                userRole = userRole,
                userInput = userInput,
                device_language = deviceLanguage,
            ),
        )
        // Only the validity flag and error texts are kept from the response.
        RolePlayVerification(
            isValid = resp.isValid,
            errorTitle = resp.errorTitle,
            errorMessage = resp.errorMessage,
        )
    }
}
