/*
 * Declares suspend Retrofit calls for per-student endpoints; every call sends the token in the
 * x-token header and the user id as a path segment. The imports are aliased, so FetchEndpoint is
 * GET, UpdateEndpoint is PUT, PathValue is Path and QueryValue is Query.
 */
package unnamed

import retrofit2.http.GET as FetchEndpoint
import retrofit2.http.Header as HeaderValue
import retrofit2.http.PUT as UpdateEndpoint
import retrofit2.http.Path as PathValue
import retrofit2.http.Query as QueryValue

interface EnglishDialectApi {
  /**
   * The new value goes as a query parameter, not a body, and the call returns nothing.
   */
  @UpdateEndpoint("students/{user_id}/english_dialect")
  suspend fun updateEnglishDialect(
    @HeaderValue("x-token") token: String,
    @PathValue("user_id") userId: String,
    @QueryValue("dialect") value: String,
  )

  @UpdateEndpoint("students/{user_id}/voice_speed")
  suspend fun updateVoiceSpeed(
    @HeaderValue("x-token") token: String,
    @PathValue("user_id") userId: String,
    @QueryValue("voice_speed") value: String,
  )

  /**
   * Sent as a PUT with the voice id in the path, no body and no query; returns nothing.
   */
  @UpdateEndpoint("students/{user_id}/voices/{voice_id}")
  suspend fun deleteVoice(
    @HeaderValue("x-token") token: String,
    @PathValue("user_id") userId: String,
    @PathValue("voice_id") value: String,
  )

  @FetchEndpoint("students/{user_id}/app_text")
  suspend fun getAppText(
    @HeaderValue("x-token") token: String,
    @PathValue("user_id") value: String,
  ): MetaResponse

  /**
   * Issued as a GET: local time, timezone and email go as query parameters, and the result is
   * parsed into UserSettingsInfoResponse.
   */
  @FetchEndpoint("students/{user_id}/devices/{device_id}/settings")
  suspend fun updateDeviceSettings(
    @HeaderValue("x-token") token: String,
    @PathValue("user_id") userId: String,
    @PathValue("device_id") deviceId: String,
    @QueryValue("local_datetime") localDateTime: String,
    @QueryValue("timezone") timezone: String,
    @QueryValue("email") email: String,
  ): UserSettingsInfoResponse
}
