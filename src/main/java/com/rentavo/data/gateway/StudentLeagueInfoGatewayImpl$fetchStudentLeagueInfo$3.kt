package com.rentavo.data.gateway

import unnamed.DailyLesson
import unnamed.DateFormats
import unnamed.LeagueEvent
import unnamed.LeagueHistory
import unnamed.LeagueInfo
import unnamed.LeagueResultDetails
import unnamed.LeagueUserGuest
import unnamed.LoginData
import unnamed.StudentLeagueInfo
import unnamed.UserBaseDto
import unnamed.UserInfo
import unnamed.UserSummary

// Fetches the league response for the current local date and maps it to the domain model.
private fun StudentLeagueInfoGatewayImpl.fetchStudentLeagueInfoBlock(): suspend (LoginData) -> StudentLeagueInfo =
    { u ->
        val dt = DateFormats.currentDateTime()
        val data = client.fetchStudentLeagueInfo(
            xToken = u.xToken,
            studentId = u.userId,
            localDate = dt.localDateTime,
            timezoneId = dt.timeZone,
        )
        StudentLeagueInfo(
            dailyLessonProfile = DailyLesson(
                localDateTime = data.kind.localDateTime,
                xp = data.kind.xp,
                lessons = data.kind.lessons,
                minutes = data.kind.minutes,
                levelName = data.kind.levelName,
                info = data.kind.info,
                percentToDailyLesson = data.kind.percentToDailyLesson,
                timeZoneId = data.kind.timeZoneId,
                isWeekend = data.kind.isWeekend,
                isMonday = data.kind.isMonday,
                isSunday = data.kind.isSunday,
                levelUp = data.kind.levelUp,
                profileXp = data.kind.profileXp,
                currentMaxXp = data.kind.currentMaxXp,
            ),
            isHidden = data.isHidden,
            ghostMode = data.ghostMode,
            league = data.league?.let {
                // A missing league stays null, and a missing users list stays null rather than
                // becoming empty.
                LeagueInfo(
                    id = it.id,
                    ids = it.ids,
                    image = it.image,
                    name = it.name,
                    date = it.date,
                    timezoneId = it.timezoneId,
                    users = it.users?.map {
                        // This it is the user element and shadows the league's it. With no else
                        // branch, every user kind must be matched, so a new kind needs its own
                        // branch.
                        when (it) {
                            is UserInfo -> it.run {
                                // Positional arguments in the order id, name, isCurrentUser,
                                // isGhost, xp must stay in step with the UserSummary constructor.
                                UserSummary(id, name, isCurrentUser, isGhost, xp)
                            }

                            is UserBaseDto -> it.run {
                                // Unlike UserSummary, xp comes first here and avatarUrl is carried
                                // over. Reordering could silently swap values of the same type.
                                LeagueUserGuest(xp, id, name, avatarUrl, isCurrentUser, isGhost)
                            }
                        }
                    },
                )
            },
            rank = data.rank,
            rankName = data.rankName,
            history = data.history.map {
                // Null history entries stay null, so the list keeps its length and positions.
                it?.let {
                    LeagueHistory(
                        leagueId = it.leagueId,
                        leagueName = it.leagueName,
                        leagueImage = it.leagueImage,
                        leagueDate = it.leagueDate,
                        leagueResultDetails = it.leagueResultDetails?.let {
                            // Missing result details stay null instead of taking defaults.
                            LeagueResultDetails(
                                rank = it.rank,
                                rankName = it.rankName,
                                result = it.result,
                                promoted = it.promoted,
                                demoted = it.demoted,
                                won = it.won,
                                remained = it.remained,
                                championship = it.championship,
                                promotion = it.promotion,
                                relegation = it.relegation,
                                earnedXp = it.earnedXp,
                                earnedVictoryPoints = it.earnedVictoryPoints,
                            )
                        },
                        leagueRanking = it.leagueRanking,
                    )
                }
            },
            startWeeklyResultId = data.startWeeklyResultId,
            startWeeklyResultName = data.startWeeklyResultName,
            leagueEvent = data.leagueEvent?.let {
                // A response with no event gives a null leagueEvent.
                LeagueEvent(
                    eventId = it.eventId,
                    ids = it.ids,
                    title = it.title,
                    description = it.description,
                    startTime = it.startTime,
                    endTime = it.endTime,
                    phases = it.phases,
                    startTimeOf1Phase = it.startTimeOf1Phase,
                    endTimeOf1Phase = it.endTimeOf1Phase,
                    startTimeOf2Phase = it.startTimeOf2Phase,
                    timezoneId = it.timezoneId,
                    isActiveEvent = it.isActiveEvent,
                )
            },
            cultureCoordinates = data.cultureCoordinates,
            avatarUrl = data.picture?.url.orEmpty(),
        )
    }
