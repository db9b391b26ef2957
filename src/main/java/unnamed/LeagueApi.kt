/*
 * Declares the league endpoints as Retrofit suspend calls. Only the league info fetch returns a
 * body, decoded to StudentLeagueInfoResponse. Share, weekly start, ghost mode and event dismissal
 * return nothing, so a caller learns of success only when the call returns without throwing.
 */
package unnamed

import com.rentavo.data.network.entities.dto.StudentLeagueInfoResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the weekly league. Each call sends the session token in the x-token header
 * and names the calling student in the path.
 */
interface LeagueApi {
    /**
     * The local date-time and the time zone id go out unchanged as query strings, so the caller
     * sets their format.
     */
    @GET("students/{user_id}/league")
    suspend fun fetchStudentLeagueInfo(
        @Header("x-token") xToken: String,
        @Path("user_id") studentId: String,
        @Query("local_datetime") localDate: String,
        @Query("timezone") timezoneId: String,
    ): StudentLeagueInfoResponse

    @POST("students/{user_id}/league/{league_id}/share")
    suspend fun shareLeague(
        @Header("x-token") xToken: String,
        @Path("user_id") studentId: String,
        @Path("league_id") leagueId: String,
    )

    @POST("students/{user_id}/league/start_weekly/{result_id}")
    suspend fun startWeeklyLeague(
        @Header("x-token") xToken: String,
        @Path("user_id") studentId: String,
        @Path("result_id") startWeeklyResultId: String,
    )

    /**
     * Two ids go in the path: user_id is the caller, and student_id is the student whose ghost
     * flag is set. The Boolean goes out as a true or false query value.
     */
    @PUT("students/{user_id}/league/ghost_mode/{student_id}")
    suspend fun setGhostMode(
        @Header("x-token") xToken: String,
        @Path("user_id") studentId: String,
        @Path("student_id") studentToModifyId: String,
        @Query("is_ghost") isGhostMode: Boolean,
    )

    @POST("students/{user_id}/league/events/{event_id}/dismiss")
    suspend fun dismissLeagueEvent(
        @Header("x-token") xToken: String,
        @Path("user_id") studentId: String,
        @Path("event_id") eventId: String,
    )
}
