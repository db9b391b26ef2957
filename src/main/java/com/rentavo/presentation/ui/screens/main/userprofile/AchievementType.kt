package com.rentavo.presentation.ui.screens.main.userprofile

import android.content.Context
import com.rentavo.app.R
import unnamed.Achievement

/** The kinds of achievement that the all achievements screen groups, by the type key ([key]) the profile sends as title. */
enum class AchievementType(val key: String, val label: Int, val icon: Int) {
    CompletedLessons("Daily lessons", R.string.str_daily_lessons, R.drawable.ic_ach_lessons),
    DayStreak("Day streak", R.string.str_streaks, R.drawable.ic_ach_streak),
    DailyWordsOwned("Daily words", R.string.str_vocabulary, R.drawable.ic_ach_words),
}

/** The kind this type key names; null for a key of no known kind. */
fun String.findAchievementType(): AchievementType? = AchievementType.entries.find { it.key == this }

/** The badge as the all achievements screen shows it: its kind's name and icon, achieved once counted; null for an unknown kind. */
fun Achievement.toAchievementUi(context: Context): AchievementUi? {
    val type = title.findAchievementType() ?: return null
    return AchievementUi(count, "${context.getString(type.label)} $count", count > 0, type.icon)
}
