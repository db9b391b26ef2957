/*
 * Holds fixed visual settings for a month selector: a bold 18sp text style with a 27sp line
 * height, a 24dp icon size and colour, and a pair of arrow icons. Every property is set by an
 * initializer and has no constructor input, so every instance carries the same values. equals,
 * hashCode and toString are written by hand over these five properties, so instances compare and
 * print by value rather than by identity.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MonthSelectorTheme {

    val style = TextStyle(color = ColorConstants.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.sp)

    val iconSize = 24.dp

    val iconColor: Color = ColorConstants.textPrimary

    val iconPrevious: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft

    /** autoMirror flips both arrows in right-to-left layouts, so "previous" keeps pointing backwards. */
    val iconNext: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /**
     * Precedence reads this as identity OR (type check AND all five properties equal); since every
     * instance holds the same values, any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean = this ===
            other || other is MonthSelectorTheme &&
            this.style == other.style &&
            this.iconSize == other.iconSize &&
            this.iconColor == other.iconColor &&
            this.iconPrevious == other.iconPrevious &&
            this.iconNext == other.iconNext

    /**
     * Folds the same five properties with the 31-multiplier pattern, so instances that pass equals
     * also share a hash.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + iconSize.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + iconPrevious.hashCode()
        result = 31 * result + iconNext.hashCode()
        return result
    }

    override fun toString(): String = "MonthSelectorTheme(" +
            "style=$style, " +
            "iconSize=$iconSize, " +
            "iconColor=$iconColor, " +
            "iconPrevious=$iconPrevious, " +
            "iconNext=$iconNext" +
            ")"
}
