package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.domain.exceptions.MeaninglessSelectionException
import javax.inject.Inject
import unnamed.ActionLambda
import unnamed.ActionLambda3
import unnamed.LearningApi
import unnamed.StudentApi
import unnamed.WordInfo

class LessonFlowGatewayImpl @Inject constructor(
    private val lessonFlowApi: StudentApi,
    private val speechApi: LearningApi,
    private val cache: DailyWordEnricher,
    private val authenticator: UserRequestRunner,
) {

    internal suspend fun fetchRandomRolePlay() = authenticator.runRequestWithUser(
        requestDescription = ActionLambda(16)
    ) {
        lessonFlowApi.fetchRandomRolePlay()
    }

    internal suspend fun verifyRolePlayInput(
        userAnswer: String,
        rolePlayId: String,
        conversationText: String,
    ) = authenticator.runRequestWithUser(requestDescription = ActionLambda(17)) {
        lessonFlowApi.verifyRolePlayInput(
            RolePlayVerificationRequest(
                userAnswer = userAnswer,
                rolePlayId = rolePlayId,
                conversationText = conversationText
            )
        )
    }

    internal suspend fun fetchDailyWord(query: String) = authenticator.runRequestWithUser(
        requestDescription = ActionLambda3(query, 18)
    ) {
        val result = lessonFlowApi.fetchDailyWord(query)
        // The enrichment uses the original query rather than the returned word, and the stats pass
        // through unchanged.
        val enrichedWord = cache.enrichDailyWord(result.word, query)
        EnrichedDailyWordResult(word = enrichedWord, stats = result.stats)
    }

    internal suspend fun fetchWordInfoDto(
        lemma: String,
        userLang: String,
    ) = authenticator.runRequestWithUser(requestDescription = ActionLambda(14)) {
        lessonFlowApi.fetchWordInfo(lemma, userLang)
    }

    internal suspend fun fetchPronunciation(word: String) = authenticator.runRequestWithUser(
        requestDescription = ActionLambda(15)
    ) {
        speechApi.fetchPronunciation(word)
    }

    // Failures of either request are passed on; a blank word means the selection had no meaning.
    internal suspend fun fetchWordInfo(lemma: String, userLang: String): Result<WordInfo> {
        // Returning here means the pronunciation request is never made when the word lookup fails.
        val wordInfoDto = fetchWordInfoDto(lemma, userLang).getOrElse { return Result.failure(it) }

        // The exception carries the caller's lemma, because the returned word is blank.
        if (wordInfoDto.word.isBlank()) return Result.failure(MeaninglessSelectionException(lemma))

        // Pronunciation is requested for the returned word, which may differ from the lemma. A
        // missing transcription, explanation or translation becomes an empty string, and the
        // translation is the first item of the last map entry.
        return fetchPronunciation(wordInfoDto.word).map { pronunciation ->
            WordInfo(
                lemma = wordInfoDto.word,
                transcription = wordInfoDto.transcription.orEmpty(),
                explanation = wordInfoDto.definitions.firstOrNull()?.senses?.firstOrNull()?.text.orEmpty(),
                translation = wordInfoDto.translations.values.lastOrNull()?.firstOrNull().orEmpty(),
                audioBase64 = pronunciation.data,
                isSaveSelected = wordInfoDto.isSaveSelected
            )
        }
    }

}
