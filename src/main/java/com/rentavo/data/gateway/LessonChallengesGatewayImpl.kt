/*
 * Fetches a lesson's challenges for the current user and turns each wire record into a
 * LessonChallenge. The call goes through requestRunner, which supplies the login data used for the
 * token and user id and passes an attempt and error to the logging block. Each record's type,
 * level and free-form JSON content are mapped to domain values. Every kept challenge is then
 * passed to dailyWordSource along with the same token and user id.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.domain.entities.LessonChallengeLevel
import com.rentavo.domain.entities.LessonChallengeType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import unnamed.EmptyContentBase
import unnamed.ExampleMessage
import unnamed.ExampleMessageDto
import unnamed.ExampleMessages
import unnamed.ExampleWordsContent
import unnamed.LearningApi
import unnamed.LessonChallenge
import unnamed.LogHolder
import unnamed.DailyWordChallengeContent
import unnamed.StudentDailyWordResponse
import unnamed.toStudentDailyWord

/**
 * Data layer implementation of LessonChallengesGateway.
 * Maps the wire challenges {type, level, content} into LessonChallenge, decoding the
 * free-form content into an ExampleMessagesBase.
 * Requests run through [requestRunner] with the current login data.
 */
class LessonChallengesGatewayImpl(
    private val httpClient: LearningApi,
    private val dailyWordSource: DailyWordEnricher,
    private val lessonMapper: Json,
    private val requestRunner: UserRequestRunner,
) : LessonChallengesGateway {

  /**
   * A null lessonId is passed to the API unchanged, and the outcome comes back wrapped in the
   * Result produced by requestRunner.
   */
  override suspend fun fetchLessonChallenges(lessonId: String?): Result<List<LessonChallenge>> =
    requestRunner.runRequestWithUser(
      block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] fetching lesson challenges (lessonUuid=$lessonId)...") },
    ) { loginData ->
      val response =
        httpClient.getLessonChallenges(
          token = loginData.xToken,
          userId = loginData.userId,
          lessonId = lessonId,
        )
      // Records whose type matches no LessonChallengeType are left out, and the rest keep their
      // response order.
      response.challenges.mapNotNull { challenge ->
        val type =
          LessonChallengeType.entries.firstOrNull { it.apiValue == challenge.type }
            ?: run {
              LogHolder.warn(
                "dropping lesson challenge id=${challenge.id} with unknown type '${challenge.type}'"
              )
              // The labelled return leaves only this record's lambda, so mapping goes on with the
              // next record.
              return@mapNotNull null
            }
        // A level that is missing or unknown falls back to BEGINNER instead of dropping the
        // record; a level string matching no entry gives BEGINNER.
        val level =
          LessonChallengeLevel.entries.firstOrNull { it.apiValue == challenge.level }
            ?: LessonChallengeLevel.BEGINNER
        // The content class is picked from the JSON shape, and any primitive that is not null also
        // yields EmptyContentBase.
        val content =
          when (val content = challenge.content) {
            // An absent field and an explicit JSON null are treated the same way.
            null,
            is JsonNull -> EmptyContentBase
            is JsonObject ->
                // An object is the daily word.
                DailyWordChallengeContent(
                  lessonMapper
                    .decodeFromJsonElement(StudentDailyWordResponse.serializer(), content)
                    .toStudentDailyWord()
                )
            is JsonArray ->
                if (content.isEmpty()) {
                  // For a non-empty array, only the first element decides the form: ["a","b"]
                  // becomes ExampleWordsContent, while [{…}] is decoded as message objects.
                  EmptyContentBase
                } else if (content.first() !is JsonObject) {
                  // A list of plain strings
                  ExampleWordsContent(
                    lessonMapper.decodeFromJsonElement(
                      ListSerializer(String.serializer()),
                      content,
                    )
                  )
                } else {
                  // A list of objects, each carrying a message's text and audio address
                  ExampleMessages(
                    lessonMapper
                      .decodeFromJsonElement(
                        ListSerializer(ExampleMessageDto.serializer()),
                        content,
                      )
                      .map { ExampleMessage(it.text, it.audioUrl) }
                  )
                }
            else -> EmptyContentBase
          }
        // Nullable maps default to empty maps, so the five map fields are never null.
        LessonChallenge(
          challenge.id,
          type,
          level,
          challenge.order,
          challenge.points,
          challenge.isEnabled,
          challenge.title,
          content,
          challenge.params ?: emptyMap(),
          challenge.extra ?: emptyMap(),
          challenge.gems,
          challenge.stars,
          challenge.owned,
          challenge.maleVariants ?: emptyMap(),
          challenge.femaleVariants ?: emptyMap(),
        )
      }.map { enrichIfDailyWord(it, loginData.xToken, loginData.userId) }
    }

  /**
   * Runs once per mapped challenge, one after another, and the delegate decides whether to change
   * the challenge.
   */
  private suspend fun enrichIfDailyWord(
      challenge: LessonChallenge,
      token: String,
      userId: String,
  ): LessonChallenge = dailyWordSource.enrichIfDailyWord(challenge, token, userId)

}
