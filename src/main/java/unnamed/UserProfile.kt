package unnamed

import kotlinx.serialization.Serializable

/**
 * The learner's profile as the profile screen shows it (it reads it as `UserProfileSource`): level
 * and xp, today's minutes, the photo, the stats, the league row and the achievements.
 */
@Serializable
data class UserProfile(
    val name: String? = null,
    val level: Int = 0,
    val xp: Int = 0,
    val xpNext: Int = 0,
    val currentStreak: Int = 0,
    val minutesTalkedToday: Int = 0,
    val picture3: ProfilePhoto? = null,
    val stats: ProfileStats? = null,
    val leaderboard: ProfileLeaderboardRow? = null,
    val achievements: List<Achievement> = emptyList(),
)

typealias UserProfileSource = UserProfile

@Serializable
data class ProfilePhoto(val url: String? = null)

/**
 * The streak tier, the streak milestones (four on the screen), the xp, the gems and stars (the
 * home's totals) and the owned words and badges.
 */
@Serializable
data class ProfileStats(
    val streakTier: Int = 0,
    val streakTimeline: List<StreakMilestone> = emptyList(),
    val totalXp: Int = 0,
    val totalGems: Int = 0,
    val totalStars: Int = 0,
    val ownedWords: List<ProfileOwnedWord> = emptyList(),
    val ownedBadges: List<String> = emptyList(),
)

@Serializable
data class StreakMilestone(val label: String, val days: Int)

@Serializable
data class ProfileOwnedWord(val text: String, val translation: String? = null, val level: String? = null)

/** The learner's row of their league: last week's xp, the rank and this week's xp. */
@Serializable
data class ProfileLeaderboardRow(val previousXp: Int = 0, val rank: Int = 0, val xp: Int = 0)

/** One achievement: its type key ([title]), the count reached, whether it is shown and weekly. */
@Serializable
data class Achievement(
    val title: String,
    val count: Int = 0,
    val isDisplayed: Boolean = false,
    val isWeekly: Boolean = false,
)
