package com.rentavo.data.gateway

import unnamed.LessonChallenge

/**
 * The lesson challenges as the domain asks for them (LessonChallengesGatewayImpl implements it;
 * it enriches the daily-word challenges through DailyWordEnricher.enrichIfDailyWord).
 */
interface LessonChallengesGateway {
    /** The challenges of the lesson; a null [lessonId] is left out of the request. */
    suspend fun fetchLessonChallenges(lessonId: String?): Result<List<LessonChallenge>>
}
