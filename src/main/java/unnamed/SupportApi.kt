/*
 * Declares the Retrofit endpoints that the app calls on its student backend, as suspend functions
 * run from coroutines. The Retrofit annotations are imported under aliases: kq3 is GET, fy6 is
 * PUT, ey6 is POST, v82 is DELETE, q27 is Path, yo7 is Query, ry3 is Header and bu0 is Body. Most
 * calls send the session token in the x-token header, put the user id in the path, and pass other
 * values as query parameters or a JSON body. Functions without a return type only signal success
 * by returning without an exception.
 */
package unnamed

import retrofit2.http.Body as bu0
import retrofit2.http.DELETE as v82
import retrofit2.http.GET as kq3
import retrofit2.http.Header as ry3
import retrofit2.http.POST as ey6
import retrofit2.http.PUT as fy6
import retrofit2.http.Path as q27
import retrofit2.http.Query as yo7

/**
 * This is interface to define endpoint requests
 */
interface SupportApi {
    /**
     * GET that sends the device description as query strings, with RAM sizes passed as text;
     * unlike most calls here it sends no x-token header.
     */
    @kq3("metadata/{device_id}")
    suspend fun uploadDeviceMetadata(
        @q27("device_id")
        deviceId: String,

        @yo7(value = "device_os")
        deviceOs: String,

        @yo7(value = "os_version")
        osVersion: String,

        @yo7("app_version")
        appVersion: String,

        @yo7(value = "device_model")
        deviceModel: String,

        @yo7(value = "ram_size")
        ramSize: String,

        @yo7(value = "ram_free")
        ramFree: String,

        @yo7(value = "timezone")
        timezone: String,

        @yo7("soc")
        soc: String,

        @yo7("sku")
        sku: String,

        ): DeviceConfigurationResponse

    /**
     * Sets device token and notification status
     */
    @fy6("students/{user_id}/devices/{device_id}/notification_status")
    suspend fun updateNotificationStatus(
        @ry3(xTokenHeader) xToken: String,
        @q27("device_id") deviceId: String,
        @q27("user_id") user_id: String,
        @yo7("token") token: String,
        @yo7("is_enabled") is_enabled: Boolean
    )

    /**
     * PUT with the chosen language code as a query parameter and no response body.
     */
    @fy6("students/{user_id}/selected_app_language")
    suspend fun updateSelectedLanguage(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") userId: String,
        @yo7("language_code") languageCode: String
    )

    /**
     * The Boolean is sent as the consent query parameter, so both granting and withdrawing go
     * through this one call.
     */
    @fy6("students/{user_id}/marketing_notifications_consent")
    suspend fun updateMarketingConsent(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") userId: String,
        @yo7("consent") isConsentGiven: Boolean
    )

    /**
     * The only string-keyed body in the student calls apart from subscribe; the DTO is serialized
     * by the converter configured on Retrofit.
     */
    @ey6("students/{user_id}/support_message")
    suspend fun sendSupportMessage(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") user_id: String,
        @bu0 supportMessageRequestDto: SupportMessageRequestDto
    )

    /**
     * The time is passed as a preformatted string; its format is decided by the caller.
     */
    @fy6("students/{user_id}/daily_practice_time")
    suspend fun updateDailyPracticeTime(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") userId: String,
        @yo7("time") time: String,
    )

    /**
     * Sends the local date-time, time zone, device id and a context string as query parameters and
     * returns the activated session.
     */
    @fy6("students/{user_id}/session_focus")
    suspend fun postSessionFocus(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") user_id: String,
        @yo7("local_datetime") local_datetime: String,
        @yo7("timezone") timezone: String,
        @yo7("device_id") device_id: String,
        @yo7("context") context: String
    ): ActivateUserSessionResponse

    /**
     * Header and path arguments come in the opposite order from most calls; Retrofit binds them by
     * annotation, not by position.
     */
    @ey6("students/{user_id}/unlock_new_lesson")
    suspend fun unlockNewLesson(
        @q27("user_id") user_id: String,
        @ry3(xTokenHeader) xToken: String
    ): HomeResponseDto

    /**
     * POST that names the lesson by its UUID in the path and returns the refreshed home data.
     */
    @ey6("students/{user_id}/lessons/{lesson_uuid}/abort")
    suspend fun abortLesson(
        @q27("user_id") user_id: String,
        @q27("lesson_uuid") lessonId: String,
        @ry3(xTokenHeader) xToken: String
    ): HomeResponseDto

    /**
     * Uses DELETE and returns nothing, unlike abortLesson, which returns home data.
     */
    @v82("students/{user_id}/lessons/{lesson_uuid}/reset_lesson")
    suspend fun resetLesson(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") user_id: String,
        @q27("lesson_uuid") lesson_uuid: String,
    )

    /**
     * Posts the purchase payload as the body and returns a BooleanResult2.
     */
    @ey6("students/{user_id}/subscribe")
    suspend fun subscribe(
        @ry3(xTokenHeader) xToken: String,
        @q27("user_id") user_id: String,
        @bu0 purchasePayloadDto: PurchasePayloadDto
    ): BooleanResult2

    @fy6("students/{user_id}/lessons/{lesson_id}/share")
    suspend fun shareLesson(
        @q27("user_id") user_id: String,
        @yo7("lesson_uuid") lesson_uuid: String,
        @ry3(xTokenHeader) x_token: String
    )

    /**
     * The rating id goes in the path while time zone and user id go in the query, along with a
     * RatingRequest body.
     */
    @fy6("ratings/{rating_id}/rate")
    suspend fun rateRating(
        @ry3(xTokenHeader) x_token: String,
        @q27("rating_id") rating_id: String,
        @yo7("timezone") timezone: String,
        @yo7("user_id") user_id: String,
        @bu0 internalRatingRequest: RatingRequest
    )

    /**
     * Same addressing as rateRating but with no body.
     */
    @fy6("ratings/{rating_id}/dismiss")
    suspend fun dismissRating(
        @ry3(xTokenHeader) x_token: String,
        @q27("rating_id") rating_id: String,
        @yo7("timezone") timezone: String,
        @yo7("user_id") user_id: String

    )

    /**
     * Both user and device ids are path segments, and the deep link text is sent as the dl_string
     * query value.
     */
    @fy6("user_dl/{user_id}/{device_id}")
    suspend fun saveDeepLink(
        @ry3(xTokenHeader)
        xToken: String,
        @q27("user_id")
        userId: String,
        @q27("device_id")
        deviceId: String,
        @yo7("dl_string")
        payload: String,
    )

    companion object {
        // Header name used by every ry3 parameter in this interface.
        const val xTokenHeader = "x-token"
    }
}
