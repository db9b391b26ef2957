/*
 * Carries the home screen's user data as one immutable value: account identity and flags, progress
 * counters such as gems, stars and streak, and optional nested objects for the daily lesson,
 * subscription, dialogs and app language.
 */
package unnamed

import java.util.UUID

/**
 * No field has a default, so every construction must supply all of them, passing null where a
 * nullable field is absent.
 */
data class HomeEntity(
    val userId: String,
    val userType: String,
    val isFirstDay: Boolean,
    val isFirstLesson: Boolean,
    val isDisabled: Boolean,
    val pushNotificationsEnabled: Boolean,
    val userJoinDate: String,
    val passedLessons: List<UUID>?,
    val email: String,
    val fullName: String,
    val picture: Picture?,
    val dailyLesson: DailyLesson?,
    val totalGems: Int,
    val totalStars: Int,
    val dayStreak: Int,
    val completedLessons: Int,
    val dailyPracticeZoneUuid: String?,
    val subscription: ReplayMeta?,
    val startPracticeStars: Int,
    val showPaymentFailureAlert: Boolean?,
    val nextLessonGems: Int,
    val shareLessonGems: Int?,
    val practiceZoneEnabled: Boolean,
    val ratingDialog: RatingDialog?,
    val brokenStreakDialog: BrokenStreakDialog?,
    val selectedAppLanguage: AppLanguage?,
    /** The learner finished the lesson challenges (ShouldShowLessonChallengesUseCase). */
    val challengesCompleted: Boolean,
)
