package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.domain.exceptions.MeaninglessSelectionException
import com.rentavo.domain.usecase.lesson.RolePlay
import javax.inject.Inject
import retrofit2.HttpException
import unnamed.Base64Data
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.LoginData
import unnamed.RandomRolePlay
import unnamed.RolePlayRequest
import unnamed.RolePlayVerification
import unnamed.StudentApi
import unnamed.StudentDailyWord
import unnamed.TextPronunciationRequestDto
import unnamed.WordInfo
import unnamed.WordInfoResponse
import unnamed.toStudentDailyWord

/**
 * Lesson flow requests. Each call runs with the current login data and
 * returns its outcome wrapped in [Result].
 */
class LessonFlowGatewayImpl @Inject constructor(
    private val lessonFlowApi: StudentApi,
    private val speechApi: LearningApi,
    private val cache: DailyWordEnricher,
    private val authenticator: UserRequestRunner,
) {

    private suspend fun <T> withLogin(requestName: String, block: suspend (LoginData) -> T): Result<T> =
        authenticator.runRequestWithUser(
            block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] $requestName...") },
            userBlock = block,
        )

    suspend fun fetchRandomRolePlay(): Result<RandomRolePlay> = withLogin("Fetching random role play") { login ->
        val remote = speechApi.randomizeRolePlays(
            token = login.xToken,
            userId = login.userId,
        )
        // The user's role fills the title, Rentavo's role the description, the scenario the prompt.
        RandomRolePlay(
            title = remote.userRole,
            description = remote.rentavoRole,
            prompt = remote.scenario,
            gender = RolePlay.GenderType.fromString(remote.characterGender),
        )
    }

    suspend fun verifyRolePlayInput(
        title: String,
        description: String,
        prompt: String,
    ): Result<RolePlayVerification> = withLogin("Verifying role play input") { login ->
        val resp = speechApi.validateRolePlay(
            token = login.xToken,
            userId = login.userId,
            rolePlayRequest = RolePlayRequest(
                userRole = title,
                rentavoRole = description,
                scenario = prompt,
            ),
        )
        // Only the validity flag and error texts are kept from the response.
        RolePlayVerification(
            isValid = resp.isValid,
            errorTitle = resp.errorTitle,
            errorMessage = resp.errorMessage,
        )
    }

    /**
     * A response without a body ends the call as a success holding null, not as a failure, so
     * callers must handle a null word separately from an error.
     */
    suspend fun fetchDailyWord(lessonId: String?): Result<StudentDailyWord?> =
        withLogin("fetching daily word for lesson id $lessonId") { login ->
            val response = speechApi.getDailyWord(
                token = login.xToken,
                userId = login.userId,
                lessonId = lessonId,
            )
            if (!response.isSuccessful) throw HttpException(response)
            val word = response.body()?.toStudentDailyWord() ?: return@withLogin null
            // The enrichment gets the same token and user id as the remote call; its result is
            // what this call returns.
            cache.enrich(word, login.xToken, login.userId)
        }

    suspend fun fetchWordInfoDto(
        lemma: String,
        userLang: String,
    ): Result<WordInfoResponse> = withLogin("Fetching word info") { login ->
        speechApi.lookupLexicon(
            token = login.xToken,
            userId = login.userId,
            word = lemma,
            targetLanguage = userLang,
        )
    }

    /**
     * A missing audio blob becomes an empty Base64Data inside a success, so an empty payload means
     * the server sent no audio.
     */
    suspend fun fetchPronunciation(word: String): Result<Base64Data> = withLogin("Fetching pronunciation") { login ->
        lessonFlowApi.submitTextAudio(
            xToken = login.xToken,
            userId = login.userId,
            textDto = TextPronunciationRequestDto(word),
        ).audioBlob.orEmpty().let { Base64Data(it) }
    }

    // Failures of either request are passed on; a blank word means the selection had no meaning.
    suspend fun getWordInfo(lemma: String, userLang: String): Result<WordInfo> {
        // Returning here means the pronunciation request is never made when the word lookup fails.
        val wordInfoDto = fetchWordInfoDto(lemma, userLang).getOrElse { return Result.failure(it) }

        // The exception carries the caller's lemma, because the returned word is blank.
        if (wordInfoDto.word.isBlank()) return Result.failure(MeaninglessSelectionException(lemma))

        // Pronunciation is requested for the returned word, which may differ from the lemma. A
        // missing transcription, explanation or translation becomes an empty string, and the
        // translation is the first item of the last map entry.
        return fetchPronunciation(wordInfoDto.word).map { pronunciation ->
            WordInfo(
                word = wordInfoDto.word,
                transcription = wordInfoDto.transcription.orEmpty(),
                definition = wordInfoDto.definitions.firstOrNull()?.senses?.firstOrNull()?.text.orEmpty(),
                translation = wordInfoDto.translations.values.lastOrNull()?.firstOrNull().orEmpty(),
                audioBase64 = pronunciation,
                isSaveSelected = wordInfoDto.isSaveSelected
            )
        }
    }

}
