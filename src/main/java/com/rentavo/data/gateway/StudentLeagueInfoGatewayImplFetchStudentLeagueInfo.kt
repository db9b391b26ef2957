/*
 * Builds the suspending block that loads a student's league screen. Given the LoginData, it reads
 * DateFormats.currentDateTime() once and sends that local date-time and time zone, with the
 * caller's token and user id, to the client. It then copies the response into StudentLeagueInfo
 * field by field. Nested objects are rebuilt as domain types rather than passed through, so a new
 * response field shows up only once it is added here. Missing parts are handled in different ways:
 * a missing league or event stays null, while a missing picture or image URL gives an empty
 * avatarUrl.
 */
package com.rentavo.data.gateway

import unnamed.DateFormats
import unnamed.LeagueEvent
import unnamed.LeagueHistory
import unnamed.LeagueInfo
import unnamed.LoginData
import unnamed.StudentLeagueInfo
import unnamed.UserSummary
import unnamed.toDailyLesson

// Fetches the league response for the current local date and maps it to the domain model.
internal fun StudentLeagueInfoGatewayImpl.fetchStudentLeagueInfoBlock(): suspend (LoginData) -> StudentLeagueInfo =
    { u ->
        val dt = DateFormats.currentDateTime()
        val data = client.fetchStudentLeagueInfo(
            xToken = u.xToken,
            studentId = u.userId,
            localDate = dt.localDateTime,
            timezoneId = dt.timeZone,
        )
        StudentLeagueInfo(
            dailyLesson = data.dailyLesson.toDailyLesson(),
            isDisabled = data.isDisabled,
            isGhost = data.isGhost,
            leagueInfo = data.leagueInfo?.let {
                // A missing league stays null, and a missing participants list stays null rather
                // than becoming empty.
                LeagueInfo(
                    imageUrl = it.imageUrl,
                    leagueId = it.leagueId,
                    name = it.name,
                    numOfDemoted = it.numOfDemoted,
                    numOfParticipants = it.numOfParticipants,
                    numOfPromoted = it.numOfPromoted,
                    participants = it.participants?.map {
                        // This it is the participant and shadows the league's it.
                        it.run { UserSummary(isUser, imageUrl, name, isActive, isGhost, stars) }
                    },
                )
            },
            joinStars = data.joinStars,
            leagueState = data.leagueState,
            history = data.leaguesHistory.map {
                // The history keeps the response's order, with one LeagueHistory per entry, so an
                // empty leaguesHistory gives an empty list. Unlike leagueInfo and event, this
                // field is mapped without a null check.
                LeagueHistory(
                    imageUrl = it.imageUrl,
                    leagueName = it.leagueName,
                    leagueId = it.leagueId,
                    ranking = it.ranking,
                    result = it.result,
                    shareGems = it.shareGems,
                )
            },
            secondsLeft = data.secondsLeft,
            userId = data.userId,
            leagueEvent = data.event?.let {
                // A response with no event gives a null leagueEvent.
                LeagueEvent(
                    leagueId = it.leagueId,
                    leagueName = it.leagueName,
                    ranking = it.ranking,
                    outcome = it.outcome,
                    totalStars = it.totalStars,
                    title = it.title,
                    message = it.message,
                    messageKey = it.messageKey,
                    stars = it.stars,
                    gems = it.gems,
                    seen = it.seen,
                    wasShared = it.wasShared,
                )
            },
            fullName = data.fullname,
            avatarUrl = data.picture?.imageUrl.orEmpty(),
        )
    }
