/*
 * Bundles the look of a screen with share and close buttons, a streak card, milestone texts and a
 * streak button. Text styles, Long colors and the card shape come in through the constructor. Icon
 * drawables, two Rive animation files, four animation names, and the button sizes and elevations
 * are fixed in the class body, so they are the same for every instance. equals, hashCode and
 * toString are written by hand. Colors and dimensions are compared through mz9.a and cu2.d and
 * printed through iq1.h and cu2.f, not through their own equals and toString.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.rentavo.app.R

/**
 * Constructor values are not checked, so any Long is accepted as a color and any rl9 as a text
 * style.
 */
class Theme(
    val starsTextStyle: rl9,

    val shareBtnBackgroundColor: Long,
    val shareBtnTintColor: Long,
    val closeBtnBackgroundColor: Long,
    val closeBtnTintColor: Long,

    val titleTextStyle: rl9,
    val subtitleTextStyle: rl9,
    val streakCardBackgroundColor: Long,
    val streakCardShape: CardShape,
    val streakCardTitleTextStyle: rl9,
    val streakCardSubtitleTextStyle: rl9,
    val milestoneTitleTextStyle: rl9,
    val milestoneSubtitleTextStyle: rl9,

    val streakBtnBackgroundColor: Long,
    val streakBtnTextStyle: rl9,
) {

    @DrawableRes
    val starsIconRes = R.drawable.ic_star

    /**
     * Zero elevation means no shadow under the share button; it is still included in equals,
     * hashCode and toString.
     */
    val shareBtnShadowElevation = 0.0f
    /**
     * Same 30.0f as closeBtnSize below, so both buttons share one size unless one value is
     * changed.
     */
    val shareBtnSize = 30.0f

    @DrawableRes
    val shareBtnIconRes = R.drawable.ic_share_icon

    /**
     * Fixed like the share button values, so both buttons have the same flat look.
     */
    val closeBtnShadowElevation = 0.0f
    val closeBtnSize = 30.0f

    @DrawableRes
    val closeBtnIconRes = R.drawable.ic_close

    @DrawableRes
    val milestoneGoalIconRes = R.drawable.ic_streak_flag

    @DrawableRes
    val currentStrikeIconRes = R.drawable.ic_streak_fire

    @RawRes
    val till14DayStreakRiveAnimationRes = R.raw.streak_flame_23

    @RawRes
    val more15DayStreakRiveAnimationRes = R.raw.streak_flame_45

    /**
     * These are plain strings, so a change here is not checked against the contents of the raw
     * animation files when the code compiles.
     */
    val first14DayStreakRiveAnimationName = "flame2"
    val second14DayStreakRiveAnimationName = "flame3"
    val firstMore15DayStreakRiveAnimationName = "flame4"
    val secondMore15DayStreakRiveAnimationName = "flame5"

    /**
     * Returns true at once for the same instance; otherwise other must be a Theme, and fields are
     * compared one by one, stopping at the first mismatch through && short-circuiting.
     */
    override fun equals(other: Any?) = this === other || other is Theme
            && starsTextStyle == other.starsTextStyle
            && mz9.a(shareBtnBackgroundColor, other.shareBtnBackgroundColor)
            && mz9.a(shareBtnTintColor, other.shareBtnTintColor)
            && cu2.d(shareBtnShadowElevation, other.shareBtnShadowElevation)
            && cu2.d(shareBtnSize, other.shareBtnSize)
            && mz9.a(closeBtnBackgroundColor, other.closeBtnBackgroundColor)
            && mz9.a(closeBtnTintColor, other.closeBtnTintColor)
            && cu2.d(closeBtnShadowElevation, other.closeBtnShadowElevation)
            && cu2.d(closeBtnSize, other.closeBtnSize)
            && titleTextStyle == other.titleTextStyle
            && subtitleTextStyle == other.subtitleTextStyle
            && mz9.a(streakCardBackgroundColor, other.streakCardBackgroundColor)
            && streakCardShape == other.streakCardShape
            && streakCardTitleTextStyle == other.streakCardTitleTextStyle
            && streakCardSubtitleTextStyle == other.streakCardSubtitleTextStyle
            && milestoneTitleTextStyle == other.milestoneTitleTextStyle
            && milestoneSubtitleTextStyle == other.milestoneSubtitleTextStyle
            && mz9.a(streakBtnBackgroundColor, other.streakBtnBackgroundColor)
            && streakBtnTextStyle == other.streakBtnTextStyle
            && till14DayStreakRiveAnimationRes == R.raw.streak_flame_23
            && more15DayStreakRiveAnimationRes == R.raw.streak_flame_45
            && first14DayStreakRiveAnimationName == "flame2"
            && second14DayStreakRiveAnimationName == "flame3"
            && firstMore15DayStreakRiveAnimationName == "flame4"
            && secondMore15DayStreakRiveAnimationName == "flame5"

    /**
     * Folds all thirty properties in the order toString prints them, using the usual
     * multiply-by-31 step, so reordering these lines changes every hash value.
     */
    override fun hashCode(): Int {
        var result = starsTextStyle.hashCode()
        // Example: a style hash of 2 and an icon id of 5 give 31 * 2 + 5 = 67; Int overflow on
        // later steps just wraps around.
        result = 31 * result + starsIconRes.hashCode()
        // Long.hashCode xors the high and low 32 bits of the color into one Int.
        result = 31 * result + shareBtnBackgroundColor.hashCode()
        result = 31 * result + shareBtnTintColor.hashCode()
        // Float.hashCode uses the raw bit pattern, so 0.0f and -0.0f give different hashes.
        result = 31 * result + shareBtnShadowElevation.hashCode()
        result = 31 * result + shareBtnSize.hashCode()
        result = 31 * result + shareBtnIconRes.hashCode()
        result = 31 * result + closeBtnBackgroundColor.hashCode()
        result = 31 * result + closeBtnTintColor.hashCode()
        result = 31 * result + closeBtnShadowElevation.hashCode()
        result = 31 * result + closeBtnSize.hashCode()
        result = 31 * result + closeBtnIconRes.hashCode()
        result = 31 * result + titleTextStyle.hashCode()
        result = 31 * result + subtitleTextStyle.hashCode()
        result = 31 * result + streakCardBackgroundColor.hashCode()
        result = 31 * result + streakCardShape.hashCode()
        result = 31 * result + streakCardTitleTextStyle.hashCode()
        result = 31 * result + streakCardSubtitleTextStyle.hashCode()
        result = 31 * result + milestoneGoalIconRes.hashCode()
        result = 31 * result + milestoneTitleTextStyle.hashCode()
        result = 31 * result + milestoneSubtitleTextStyle.hashCode()
        result = 31 * result + currentStrikeIconRes.hashCode()
        result = 31 * result + streakBtnBackgroundColor.hashCode()
        result = 31 * result + streakBtnTextStyle.hashCode()
        result = 31 * result + till14DayStreakRiveAnimationRes.hashCode()
        result = 31 * result + more15DayStreakRiveAnimationRes.hashCode()
        // String hashes depend only on the characters, so equal names always add the same amount.
        result = 31 * result + first14DayStreakRiveAnimationName.hashCode()
        result = 31 * result + second14DayStreakRiveAnimationName.hashCode()
        result = 31 * result + firstMore15DayStreakRiveAnimationName.hashCode()
        result = 31 * result + secondMore15DayStreakRiveAnimationName.hashCode()
        return result
    }

    /**
     * Colors are formatted by iq1.h and sizes and elevations by cu2.f. Other values use their own
     * toString, so drawable and raw ids appear as plain Int numbers.
     */
    override fun toString() = "Theme(" +
            "starsTextStyle=$starsTextStyle, " +
            "starsIconRes=$starsIconRes, " +
            "shareBtnBackgroundColor=${iq1.h(shareBtnBackgroundColor)}, " +
            "shareBtnTintColor=${iq1.h(shareBtnTintColor)}, " +
            "shareBtnShadowElevation=${cu2.f(shareBtnShadowElevation)}, " +
            "shareBtnSize=${cu2.f(shareBtnSize)}, " +
            "shareBtnIconRes=$shareBtnIconRes, " +
            "closeBtnBackgroundColor=${iq1.h(closeBtnBackgroundColor)}, " +
            "closeBtnTintColor=${iq1.h(closeBtnTintColor)}, " +
            "closeBtnShadowElevation=${cu2.f(closeBtnShadowElevation)}, " +
            "closeBtnSize=${cu2.f(closeBtnSize)}, " +
            "closeBtnIconRes=$closeBtnIconRes, " +
            "titleTextStyle=$titleTextStyle, " +
            "subtitleTextStyle=$subtitleTextStyle, " +
            "streakCardBackgroundColor=${iq1.h(streakCardBackgroundColor)}, " +
            "streakCardShape=$streakCardShape, " +
            "streakCardTitleTextStyle=$streakCardTitleTextStyle, " +
            "streakCardSubtitleTextStyle=$streakCardSubtitleTextStyle, " +
            "milestoneGoalIconRes=$milestoneGoalIconRes, " +
            "milestoneTitleTextStyle=$milestoneTitleTextStyle, " +
            "milestoneSubtitleTextStyle=$milestoneSubtitleTextStyle, " +
            "currentStrikeIconRes=$currentStrikeIconRes, " +
            "streakBtnBackgroundColor=${iq1.h(streakBtnBackgroundColor)}, " +
            "streakBtnTextStyle=$streakBtnTextStyle, " +
            "till14DayStreakRiveAnimationRes=$till14DayStreakRiveAnimationRes, " +
            "more15DayStreakRiveAnimationRes=$more15DayStreakRiveAnimationRes, " +
            "first14DayStreakRiveAnimationName=$first14DayStreakRiveAnimationName, " +
            "second14DayStreakRiveAnimationName=$second14DayStreakRiveAnimationName, " +
            "firstMore15DayStreakRiveAnimationName=$firstMore15DayStreakRiveAnimationName, " +
            "secondMore15DayStreakRiveAnimationName=$secondMore15DayStreakRiveAnimationName" +
            ")"
}
