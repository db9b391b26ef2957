package unnamed

import java.util.UUID

/**
 * The home response as the app keeps it. Missing flags and counts become false and 0; the pop-up
 * becomes the dialog it asks for, if any.
 */
fun HomeResponseDto.mapUserProfile(): HomeEntity = HomeEntity(
    userId = userId,
    userType = userType,
    isFirstDay = isFirstDay,
    isFirstLesson = isFirstLesson,
    isDisabled = isDisabled,
    pushNotificationsEnabled = pushNotificationsEnabled ?: false,
    userJoinDate = userJoinDate,
    passedLessons = timeline?.map(UUID::fromString),
    email = email,
    fullName = fullName,
    picture = picture?.let { Picture(it.filename, it.imageUrl) },
    dailyLesson = dailyLesson?.toDailyLesson(),
    totalGems = totalGems,
    totalStars = totalStars,
    dayStreak = dayStreak,
    completedLessons = completedLessons,
    dailyPracticeZoneUuid = dailyPracticeZoneUuid,
    subscription = subscription?.let { ReplayMeta() },
    startPracticeStars = startPracticeStars ?: 0,
    showPaymentFailureAlert = showPaymentFailureAlert,
    nextLessonGems = nextLessonGems,
    shareLessonGems = shareLessonGems,
    practiceZoneEnabled = practiceZoneEnabled,
    ratingDialog = (popUps as? RatingRequestPopUp)?.let { RatingDialog(it.ratingId) },
    brokenStreakDialog = (popUps as? BrokenStreakPopUp)?.let { BrokenStreakDialog(it.days) },
    selectedAppLanguage = selectedAppLanguageDto?.let { AppLanguage(it.code, it.name) },
    challengesCompleted = challengesCompleted ?: false,
)

/** The daily card as the app keeps it. */
fun DailyLessonDto.toDailyLesson(): DailyLesson = DailyLesson(
    lessonUuid = lessonUuid,
    lessonType = lessonType,
    scenarioId = scenarioId,
    gems = gems,
    stars = stars,
    score = score,
    progress = progress,
    articleId = articleId,
    wordId = wordId,
    shareGems = shareGems,
    text = text,
    title = title,
    wasCompleted = wasCompleted,
    wasShared = wasShared,
    lessonKeyTakeawayId = lessonKeyTakeawayId,
    lessonKeyTakeawayDisplayData = lessonKeyTakeawayDisplayData?.let { TakeawayDisplayData(it.type, it.text) },
)
