package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.ActionLambda3
import unnamed.JsonCodec
import unnamed.LearningApi
import unnamed.LessonChallenge
import unnamed.StudentDailyWord2

class LessonChallengesGateway(
    val httpClient: LearningApi,
    val authenticationGateway: UserRequestRunner,
    val dailyWordSource: DailyWordEnricher,
    val lessonMapper: JsonCodec
) {
    suspend fun fetchLessonChallenges(lessonId: String): Result<Any?> =
        authenticationGateway.execute(errorMapper = ActionLambda3(lessonId, 17)) {
            httpClient.fetchLessonChallenges(lessonId)
        }

    // Only daily-word challenges are enriched; any other challenge is returned unchanged.
    suspend fun LessonChallenge.enrichIfDailyWord(lessonId: String, workdayId: String?
    ): LessonChallenge {
        val src = messages as? StudentDailyWord2 ?: return this
        // workdayId may be null and is passed to enrich unchanged.
        val enriched = dailyWordSource.enrich(src.studentDailyWord, lessonId, workdayId,)
        // copy keeps every other field of the challenge and replaces only messages with a new
        // wrapper around the enriched word.
        return copy(messages = StudentDailyWord2(enriched))
    }
}
