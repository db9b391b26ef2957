/*
 * Describes the JSON of a student's league state for kotlinx.serialization: a top-level response
 * with three nested row types for the current league, past leagues and a league event. Fields with
 * defaults may be missing from the JSON; every other field is required, and a missing one makes
 * decoding throw.
 */
package com.rentavo.data.network.entities.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.DailyLessonDto
import unnamed.LeagueResult
import unnamed.PictureDto
import unnamed.UserInfo

/**
 * The league screen's answer, with the wire names of its generated serializer. league_info,
 * league_join_stars, seconds_left, event and picture may be absent.
 */
@Serializable
data class StudentLeagueInfoResponse(
    @SerialName("daily_lesson") val dailyLesson: DailyLessonDto,
    @SerialName("is_disabled") val isDisabled: Boolean,
    @SerialName("is_ghost") val isGhost: Boolean,
    @SerialName("league_info") val leagueInfo: LeagueInfo? = null,
    @SerialName("league_join_stars") val joinStars: Int? = null,
    @SerialName("league_state") val leagueState: String,
    @SerialName("leagues_history") val leaguesHistory: List<LeagueHistory>,
    @SerialName("seconds_left") val secondsLeft: Long? = null,
    @SerialName("user_id") val userId: String,
    @SerialName("event") val event: Event? = null,
    @SerialName("fullname") val fullname: String,
    @SerialName("picture") val picture: PictureDto? = null,
) {
    /**
     * The league the student is in now; the promoted, demoted and participant counts are taken
     * from the server as given, and participants may be absent or null, which decoding keeps as
     * null rather than an empty list.
     */
    @Serializable
    data class LeagueInfo(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("league_id") val leagueId: String,
        @SerialName("name") val name: String,
        @SerialName("num_of_demoted") val numOfDemoted: Int,
        @SerialName("num_of_participants") val numOfParticipants: Int,
        @SerialName("num_of_promoted") val numOfPromoted: Int,
        @SerialName("participants") val participants: List<UserInfo>? = null,
    )

    /**
     * One past league; only imageUrl and leagueName are required, so a row may carry no id, rank,
     * result or gems.
     */
    @Serializable
    data class LeagueHistory(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("league_name") val leagueName: String,
        @SerialName("league_id") val leagueId: String? = null,
        @SerialName("ranking") val ranking: Int? = null,
        @SerialName("result") val result: LeagueResult? = null,
        @SerialName("share_gems") val shareGems: Int? = null,
    )

    /**
     * A league result shown to the student, with seen and wasShared flags; messageKey and gems may
     * be absent, every other field is required, and outcome stays a raw string.
     */
    @Serializable
    data class Event(
        @SerialName("league_id") val leagueId: String,
        @SerialName("league_name") val leagueName: String,
        @SerialName("ranking") val ranking: Int,
        @SerialName("outcome") val outcome: String,
        @SerialName("total_stars") val totalStars: Int,
        @SerialName("title") val title: String,
        @SerialName("message") val message: String,
        @SerialName("message_key") val messageKey: String? = null,
        @SerialName("stars") val stars: Int,
        @SerialName("gems") val gems: Int? = null,
        @SerialName("seen") val seen: Boolean,
        @SerialName("was_shared") val wasShared: Boolean,
    )
}
