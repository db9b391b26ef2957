/*
 * Bundles the styles of a screen with gem text, share and close buttons, a title, a streak card, a
 * milestone chart, and set or decline goal buttons. Equality comes from the data class and covers
 * only the sixteen constructor properties. The hand-written hashCode and toString also weave in
 * fixed icon resources and Dp sizes. Those fixed values are the same for every instance, so they
 * shift each hash alike and keep it consistent with equals.
 */
package unnamed

import com.rentavo.app.R

data class Theme2(
    val gemsTextStyle: TextStyle,
    val shareBtnBackgroundColor: Color,
    val shareBtnTintColor: Color,
    val closeBtnBackgroundColor: Color,
    val closeBtnTintColor: Color,
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val streakCardBackgroundColor: Color,
    val streakCardShape: CardShape,
    val streakCardTitleTextStyle: TextStyle,
    val streakCardSubtitleTextStyle: TextStyle,
    val milestoneTheme: BarChartStyle,
    val setGoalBtnBackgroundColor: Color,
    val setGoalBtnTextStyle: TextStyle,
    val declineGoalBtnBackgroundColor: Color,
    val declineGoalBtnTextStyle: TextStyle,
) {
    // Icons, shadow elevations and button sizes are fixed, but still take part in hashCode and toString.
    override fun hashCode(): Int {
        var result = gemsTextStyle.hashCode()
        // Drawable ids are Ints from the generated R class and are added directly rather than
        // hashed.
        result = result * 31 + R.drawable.ic_gem
        result = result * 31 + shareBtnBackgroundColor.hashCode()
        result = result * 31 + shareBtnTintColor.hashCode()
        // A fresh Dp is built on each call, so repeatable hashes rely on Dp hashing by value; per
        // toString, 0 is the shadow elevation and 30 the size, once for share and once for close.
        result = result * 31 + Dp(0.0f).hashCode()
        result = result * 31 + Dp(30.0f).hashCode()
        result = result * 31 + R.drawable.ic_share_icon
        result = result * 31 + closeBtnBackgroundColor.hashCode()
        result = result * 31 + closeBtnTintColor.hashCode()
        result = result * 31 + Dp(0.0f).hashCode()
        result = result * 31 + Dp(30.0f).hashCode()
        result = result * 31 + R.drawable.ic_close
        result = result * 31 + titleTextStyle.hashCode()
        result = result * 31 + subtitleTextStyle.hashCode()
        result = result * 31 + streakCardBackgroundColor.hashCode()
        result = result * 31 + streakCardShape.hashCode()
        result = result * 31 + streakCardTitleTextStyle.hashCode()
        result = result * 31 + streakCardSubtitleTextStyle.hashCode()
        // The goal icon comes just before milestoneTheme, matching where milestoneGoalIconRes
        // appears in toString.
        result = result * 31 + R.drawable.ic_goal
        result = result * 31 + milestoneTheme.hashCode()
        result = result * 31 + setGoalBtnBackgroundColor.hashCode()
        result = result * 31 + setGoalBtnTextStyle.hashCode()
        result = result * 31 + declineGoalBtnBackgroundColor.hashCode()
        result = result * 31 + declineGoalBtnTextStyle.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is Theme; fixed entries print as raw resource Ints and the Dp values'
        // own text, in the same order the hash folds them.
        return "Theme(gemsTextStyle=$gemsTextStyle, gemsIconRes=${R.drawable.ic_gem}" +
            ", shareBtnBackgroundColor=$shareBtnBackgroundColor, shareBtnTintColor=$shareBtnTintColor" +
            ", shareBtnShadowElevation=${Dp(0.0f)}, shareBtnSize=${Dp(30.0f)}" +
            ", shareBtnIconRes=${R.drawable.ic_share_icon}" +
            ", closeBtnBackgroundColor=$closeBtnBackgroundColor, closeBtnTintColor=$closeBtnTintColor" +
            ", closeBtnShadowElevation=${Dp(0.0f)}, closeBtnSize=${Dp(30.0f)}" +
            ", closeBtnIconRes=${R.drawable.ic_close}" +
            ", titleTextStyle=$titleTextStyle, subtitleTextStyle=$subtitleTextStyle" +
            ", streakCardBackgroundColor=$streakCardBackgroundColor, streakCardShape=$streakCardShape" +
            ", streakCardTitleTextStyle=$streakCardTitleTextStyle" +
            ", streakCardSubtitleTextStyle=$streakCardSubtitleTextStyle" +
            ", milestoneGoalIconRes=${R.drawable.ic_goal}, milestoneTheme=$milestoneTheme" +
            ", setGoalBtnBackgroundColor=$setGoalBtnBackgroundColor, setGoalBtnTextStyle=$setGoalBtnTextStyle" +
            ", declineGoalBtnBackgroundColor=$declineGoalBtnBackgroundColor" +
            ", declineGoalBtnTextStyle=$declineGoalBtnTextStyle)"
    }
}
