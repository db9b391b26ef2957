/*
 * Declares the Retrofit endpoints of a learning backend: home, lesson stories, articles,
 * scenarios, daily word, challenges, role plays, lexicon lookup, takeaway practice and saving, and
 * streaks. Every call is a suspend function that sends the session token in the x-token header.
 * Most calls put the user id in the path, while the two role-play calls send it as a query value.
 * Retrofit generates the implementation and decodes bodies straight into DTOs, except for the
 * daily word, whose Response wrapper exposes the status code.
 */
package unnamed

import com.rentavo.data.network.entities.dto.StreakInfoDto
import retrofit2.Response as DownloadResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LearningApi {
    /**
     * Sends the device's local date-time and time zone as query values, together with the email.
     * Unlike the other calls, the token parameter comes last, which matters to positional callers.
     */
    @GET("students/{user_id}/devices/{device_id}/home")
    suspend fun getHome(
        @Path("user_id") userId: String,
        @Path("device_id") deviceId: String,
        @Query("local_datetime") localDatetime: String,
        @Query("timezone") timezone: String,
        @Query("email") email: String,
        @Header("x-token") token: String,
    ): HomeResponseDto

    @GET("students/{user_id}/lessons/{lesson_uuid}/story")
    suspend fun getStory(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
    ): StoryResponse

    /**
     * Pages through one category with batch_size and batch_offset; the caller owns the offset
     * arithmetic between pages.
     */
    @GET("students/{user_id}/content/articles")
    suspend fun listArticles(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("category") category: String,
        @Query("batch_size") batchSize: Int,
        @Query("batch_offset") batchOffset: Int,
    ): List<ArticlePreviewDto>

    @GET("students/{user_id}/content/articles/{article_id}")
    suspend fun getArticle(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("article_id") articleId: String,
    ): ArticleResponse

    /**
     * A null lesson id drops the lesson_uuid query, since Retrofit omits null query values. The
     * Response wrapper means a non-2xx status comes back as a value to check, not as a thrown
     * HttpException.
     */
    @GET("students/{user_id}/daily_word")
    suspend fun getDailyWord(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("lesson_uuid") lessonId: String?,
    ): DownloadResponse<StudentDailyWordResponse>

    @GET("students/{user_id}/content/scenarios_categories")
    suspend fun listScenarioCategories(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
    ): List<String>

    /**
     * A null category removes the filter from the URL; results share the article preview DTO and
     * the same batch paging.
     */
    @GET("students/{user_id}/content/scenarios")
    suspend fun listScenarios(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("category") category: String?,
        @Query("batch_size") batchSize: Int,
        @Query("batch_offset") batchOffset: Int,
    ): List<ArticlePreviewDto>

    @GET("students/{user_id}/content/scenarios_endless/{scenario_id}")
    suspend fun getScenarioEndless(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("scenario_id") scenarioId: String,
    ): ScenarioResponse


    /**
     * As with the daily word, a null lesson id leaves lesson_uuid out of the query.
     */
    @GET("students/{user_id}/lesson_challenges")
    suspend fun getLessonChallenges(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("lesson_uuid") lessonId: String?
    ): LessonChallengesResponse

    /**
     * This path sits outside students/, so the user id travels in the query string.
     */
    @GET("role_plays/randomize")
    suspend fun randomizeRolePlays(
        @Header("x-token") token: String,
        @Query("user_id") userId: String
    ): RandomRolePlayResponse

    @GET("students/{user_id}/content/articles_categories")
    suspend fun listArticleCategories(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
    ): List<String>

    /**
     * Uses PUT with the request object as the body, converted by the Retrofit instance's
     * converter.
     */
    @PUT("role_plays/validate")
    suspend fun validateRolePlay(
        @Header("x-token") token: String,
        @Query("user_id") userId: String,
        @Body rolePlayRequest: RolePlayRequest
    ): RolePlayVerificationResponse

    /**
     * The Kotlin parameter is named word, but it is sent under the query key text.
     */
    @GET("students/{user_id}/lexicon")
    suspend fun lookupLexicon(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("text") word: String,
        @Query("target_language") targetLanguage: String,
    ): WordInfoResponse

    /**
     * Posts one audio recording for the card at card_index in the takeaway. The pronunciation call
     * below takes the same inputs but decodes a different response type.
     */
    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/practice/fill_missing/{card_index}")
    suspend fun practiceFillMissing(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("takeaway_id") takeawayId: String,
        @Path("card_index") cardIndex: Int,
        @Body audioRecordingDto: AudioRecordingRequestDto
    ): TakeawayFillMissingAudioRecordingResponseDto

    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/practice/pronunciation/{card_index}")
    suspend fun practicePronunciation(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("takeaway_id") takeawayId: String,
        @Path("card_index") cardIndex: Int,
        @Body audioRecordingDto: AudioRecordingRequestDto
    ): TakeawayPronunciationAudioRecordingResponseDto

    /**
     * With no return type the body is discarded, yet a non-2xx status still throws, as with any
     * Unit suspend call in Retrofit.
     */
    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/clicked")
    suspend fun markClicked(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonId: String,
        @Path("takeaway_id") takeawayId: String,
    )

    /**
     * was_helpful is a String, so the caller decides how the yes or no answer is spelled in the
     * query.
     */
    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/feedback")
    suspend fun submitFeedback(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonId: String,
        @Path("takeaway_id") takeawayId: String,
        @Query("was_helpful") wasHelpful: String,
    )

    @GET("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}")
    suspend fun getTakeaway(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("takeaway_id") takeawayId: String,
    ): TakeawayResponseDto


    /**
     * Save and unsave are separate POSTs with no body, and each returns nothing.
     */
    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/save")
    suspend fun saveTakeaway(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("takeaway_id") takeawayId: String,
    )

    @POST("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/unsave")
    suspend fun unsaveTakeaway(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("takeaway_id") takeawayId: String,
    )

    /**
     * Streak reads, goal changes and repairs all return the refreshed StreakInfoDto; the dismiss
     * call below returns nothing.
     */
    @GET("students/{user_id}/streaks")
    suspend fun getStreaks(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("timezone") timezone: String,
    ): StreakInfoDto

    @PUT("students/{user_id}/streaks/goals")
    suspend fun setStreakGoal(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Body streakGoalRequest: StreakGoalRequest,
    ): StreakInfoDto

    @POST("students/{user_id}/streaks/repair")
    suspend fun repairStreak(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("timezone") timezone: String,
    ): StreakInfoDto

    @POST("students/{user_id}/streaks/repair/dismiss")
    suspend fun dismissStreakRepair(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("timezone") timezone: String,
    )

}
