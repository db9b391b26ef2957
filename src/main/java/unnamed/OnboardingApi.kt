package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the onboarding answers. Each call sends the session token in the x-token
 * header and names the student in the path.
 */
interface OnboardingApi {
    @GET("students/{user_id}/onboarding")
    suspend fun getOnboardingInfo(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("language") language: String,
        @Query("country") country: String,
        @Query("system_language") systemLanguage: String,
    ): OnboardingInfoResponse

    @PUT("students/{user_id}/onboarding")
    suspend fun updateOnboardingInfo(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Body info: OnboardingInfoEntity,
    )

    @GET("students/{user_id}/onboarding/avatar_quiz")
    suspend fun getAvatarQuiz(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Query("full_name") fullName: String,
    ): AvatarQuizResponse

    @PUT("students/{user_id}/onboarding/finish")
    suspend fun putOnboardingFinish(
        @Header("x-token") token: String,
        @Path("user_id") userId: String,
        @Body body: OnboardingFinishRequest,
    )
}

/** The avatar's quiz introduction: its messages in order; ** marks the word to stress. */
@Serializable
data class AvatarQuizResponse(val messages: List<Message> = emptyList()) {
    @Serializable
    data class Message(
        @SerialName("text") val text: String,
        @SerialName("audio_url") val audioUrl: String? = null,
    )
}

/** One quiz message as shown: its place, the text without markers and the stressed span. */
data class AvatarQuizMessage(
    val index: Int,
    val text: String,
    val textBoldRange: IntRange?,
    val audioUrl: String?,
)
