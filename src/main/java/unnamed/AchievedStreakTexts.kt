package unnamed

import com.rentavo.app.R

/** The day streak screen's texts for one streak: its headline, subtitle and description. */
data class AchievedStreakText(val textResId: Int, val subtitleResId: Int, val descriptionResId: Int)

/**
 * The day streak screen's texts: one for the first day, one for each day from 2 to 30, and for
 * longer streaks. The headlines name the day; subtitle and description are shared.
 */
class AchievedStreakTexts {
    private fun text(textResId: Int) =
        AchievedStreakText(textResId, R.string.str_achieved_streak_subtitle, R.string.str_achieved_streak_description)

    val oneDayTexts: List<AchievedStreakText> = listOf(text(R.string.str_achieved_streak_day_1))

    val midTexts: Map<Int, AchievedStreakText> = listOf(
        R.string.str_achieved_streak_day_2, R.string.str_achieved_streak_day_3, R.string.str_achieved_streak_day_4,
        R.string.str_achieved_streak_day_5, R.string.str_achieved_streak_day_6, R.string.str_achieved_streak_day_7,
        R.string.str_achieved_streak_day_8, R.string.str_achieved_streak_day_9, R.string.str_achieved_streak_day_10,
        R.string.str_achieved_streak_day_11, R.string.str_achieved_streak_day_12, R.string.str_achieved_streak_day_13,
        R.string.str_achieved_streak_day_14, R.string.str_achieved_streak_day_15, R.string.str_achieved_streak_day_16,
        R.string.str_achieved_streak_day_17, R.string.str_achieved_streak_day_18, R.string.str_achieved_streak_day_19,
        R.string.str_achieved_streak_day_20, R.string.str_achieved_streak_day_21, R.string.str_achieved_streak_day_22,
        R.string.str_achieved_streak_day_23, R.string.str_achieved_streak_day_24, R.string.str_achieved_streak_day_25,
        R.string.str_achieved_streak_day_26, R.string.str_achieved_streak_day_27, R.string.str_achieved_streak_day_28,
        R.string.str_achieved_streak_day_29, R.string.str_achieved_streak_day_30,
    ).mapIndexed { index, resId -> index + 2 to text(resId) }.toMap()

    val longTexts: List<AchievedStreakText> = listOf(text(R.string.str_achieved_streak_long))
}
