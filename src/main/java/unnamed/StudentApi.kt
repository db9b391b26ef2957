/*
 * Retrofit interface for student endpoints, with every call suspending and sending the x-token
 * header. Most paths are built from the user id, a lesson uuid and a message index. Path values
 * are URL-encoded by Retrofit's default, so a word such as "ice cream" is sent as "ice%20cream".
 */
package unnamed

import retrofit2.Response as DownloadResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StudentApi {

    /**
     * Returns the Response wrapper, so a non-2xx status comes back to the caller instead of being
     * thrown as it is for the other methods.
     */
    @GET("students/{user_id}/lessons/{lesson_uuid}")
    suspend fun getLesson(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonId: String
    ): DownloadResponse<LessonResponseDto>

    @GET("students/{user_id}/lessons/{lesson_uuid}/speaker/{speaker}/message_index/{message_index}")
    suspend fun getMessageBySpeaker(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonId: String,
        @Path("speaker") speaker: String,
        @Path("message_index") messageIndex: Int
    ): SpeakerMessageDto

    @GET("students/{user_id}/lessons/{lesson_uuid}/messages/{message_index}/feedback")
    suspend fun getMessageFeedback(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("message_index") messageIndex: String
    ): FeedbackResponse

    /**
     * Returns no body; is_saved is sent as the query text true or false.
     */
    @PUT("students/{user_id}/vocabulary/{word_text}")
    suspend fun updateVocabulary(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Path("word_text") word: String,
        @Query("is_saved") isSaved: Boolean
    )

    @POST("students/{user_id}/get_pronunciation_feedback")
    suspend fun getPronunciationFeedback(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Body request: PronunciationPracticeRequest
    ): PronunciationDto

    @POST("students/{user_id}/lessons/{lesson_uuid}/messages/{message_index}/practice_pronunciation")
    suspend fun practicePronunciation(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Path("lesson_uuid") lessonUuid: String,
        @Path("message_index") messageIndex: String,
        @Body request: PronunciationPracticeBody
    ): PronunciationPracticeResponse

    @POST("students/{user_id}/text_audio")
    suspend fun submitTextAudio(
        @Header("x-token") xToken: String,
        @Path("user_id") userId: String,
        @Body textDto: TextPronunciationRequestDto
    ): TextPronunciationResponseDto

    /**
     * This endpoint takes user_id as a query parameter instead of a path segment.
     */
    @POST("translate_message")
    suspend fun translateMessage(
        @Header("x-token") xToken: String,
        @Query("user_id") userId: String,
        @Body requestBody: TranslateMessageRequestDto
    ): TranslateMessageResponseDto
}
