/*
 * Declares the student account HTTP calls for Retrofit, which builds the implementation from the
 * annotations. The calls cover login, device registration, reads of the profile and practice zone,
 * and one PUT per profile field. They also cover profile image upload, avatar listing and
 * selection, account deletion, remote configs and password reset. The interface keeps no state:
 * each call takes the key and the user id from the caller. Each suspend call awaits the response
 * and turns the body into its return type through the converter the Retrofit instance is built
 * with.
 */
package unnamed

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are resolved against the base URL. Path and query values are URL-encoded.
 */
interface StudentAccountApi {

    /**
     * Every call except resetPassword sends the key in the x-token header.
     */
    @POST("login")
    suspend fun login(
        @Header("x-token") apiKey: String,
        @Body loginRequest: LoginRequest
    ): LoginResponse

    /**
     * This is a GET even though it registers the device. The email and local time travel as query
     * parameters.
     */
    @GET("students/{user_id}/devices/{device_id}/me")
    suspend fun registerDevice(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Path("device_id") deviceId: String,
        @Query("local_datetime") localDatetime: String,
        @Query("timezone") timezone: String,
        @Query("email") email: String,
    ): DeviceRegistrationResponse

    /**
     * Like every call here with a return type, a non-2xx status makes the suspend call throw
     * Retrofit's HttpException instead of returning a value.
     */
    @GET("students/{user_id}/profile")
    suspend fun getUserProfile(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
    ): UserProfile

    /**
     * Takes the same local_datetime and timezone query pair as registerDevice. Both are plain
     * strings, so their format is whatever the caller builds.
     */
    @GET("students/{user_id}/devices/{device_id}/practice_zone")
    suspend fun getPracticeZone(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Path("device_id") deviceId: String,
        @Query("local_datetime") localDatetime: String,
        @Query("timezone") timezone: String
    ): PracticeInfoResponse

    /**
     * Methods with no return type ignore the response body. As suspend functions, they throw on
     * any non-2xx status.
     */
    @PUT("students/{user_id}/student_name")
    suspend fun updateStudentName(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("name") name: String,
    )

    @PUT("students/{user_id}/age_range")
    suspend fun updateAgeRange(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("age_range") ageRange: String
    )

    /**
     * The Int id is written into the query as its decimal text.
     */
    @PUT("students/{user_id}/main_challenge")
    suspend fun updateMainChallenge(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("main_challenge_id") mainChallengeId: Int
    )

    /**
     * The language code goes into the query string exactly as given, apart from URL encoding.
     */
    @PUT("students/{user_id}/native_language")
    suspend fun updateNativeLanguage(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("language_code") languageCode: String
    )

    /**
     * The time is sent as a bare integer, so its unit is whatever the caller and server agree on.
     */
    @PUT("students/{user_id}/daily_speaking_goal")
    suspend fun updateDailySpeakingGoal(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("time") time: Int
    )

    /**
     * Body-carrying PUTs like this one send the request object as serialized by the Retrofit
     * instance's converter factory, not as query parameters.
     */
    @PUT("students/{user_id}/user_goal_verticals")
    suspend fun updateUserGoalVerticals(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Body goalsRequest: GoalsRequest
    )

    @PUT("students/{user_id}/interests")
    suspend fun updateInterests(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Body interestsRequest: InterestsRequest
    )

    /**
     * The level travels as a free string; the call does not check its value.
     */
    @PUT("students/{user_id}/level_evaluation")
    suspend fun updateLevelEvaluation(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("level") level: String
    )

    @PUT("students/{user_id}/acquisition_sources")
    suspend fun updateAcquisitionSources(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Body acquisitionSourcesRequest: AcquisitionSourcesRequest
    )

    /**
     * As with the other body PUTs, nothing is read back, so the caller learns only whether the
     * status was 2xx.
     */
    @PUT("students/{user_id}/parental_consent")
    suspend fun updateParentalConsent(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Body parentalConsentRequest: ParentalConsentRequest
    )

    @PUT("students/{user_id}/feedback_frequency")
    suspend fun updateFeedbackFrequency(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Query("feedback_frequency") feedbackFrequency: String
    )

    @POST("students/{user_id}/profile_image")
    @Multipart
    suspend fun uploadProfileImage(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Part imgByteArray: MultipartBody.Part
    )

    /**
     * Not scoped to a user: only the key header is sent, so every student gets the same list.
     */
    @GET("avatars")
    suspend fun getAvatars(@Header("x-token") apiKey: String): AvatarsResponse

    /**
     * The avatar is chosen purely by the two path ids, with no body.
     */
    @PUT("students/{user_id}/avatars/{avatar_id}")
    suspend fun updateAvatar(
        @Header("x-token") apiKey: String,
        @Path("user_id") userId: String,
        @Path("avatar_id") avatarId: String
    )

    /**
     * Nothing is read back; a non-2xx status throws.
     */
    @DELETE("students/{user_id}")
    suspend fun deleteStudent(@Header("x-token") apiKey: String, @Path("user_id") userId: String)

    /**
     * Annotations are matched by name, so the header appearing last does not change the request.
     */
    @GET("students/{user_id}/remote_configs")
    suspend fun getRemoteConfigs(
        @Path("user_id") userId: String,
        @Query("device_os") deviceOs: String,
        @Query("os_version") osVersion: String,
        @Query("app_version") appVersion: String,
        @Header("x-token") apiKey: String,
    ): RemoteConfigsResponse

    /**
     * No x-token header is sent for this call.
     */
    @POST("reset-password")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest)
}
