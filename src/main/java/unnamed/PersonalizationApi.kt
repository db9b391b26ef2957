package unnamed

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service of the lesson personalization talk: each call sends one turn and answers the
 * next. The session token goes in the x-token header.
 */
interface PersonalizationApi {
    @POST("students/{user_id}/lesson_personalization/start")
    suspend fun start(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
    ): LessonPersonalizationTurnDto

    @POST("students/{user_id}/lesson_personalization/select")
    suspend fun select(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Body body: LessonPersonalizationSelectBodyDto,
    ): LessonPersonalizationTurnDto
}
