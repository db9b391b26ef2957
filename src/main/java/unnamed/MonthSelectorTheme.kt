package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Value-like holder for the month selector's text style and arrow icons; equals and hashCode cover
 * all five properties.
 */
class MonthSelectorTheme {

    /**
     * Line height is 1.5 times the font size: 18sp × 1.5 = 27sp.
     */
    val style = TextStyles.bold_white_18.copy(fontSize = 18.sp, lineHeight = 27.sp)

    val iconSize = 24.dp

    val iconColor: Color = defaultIconColor

    // The arrow vectors are built once and cached in shared holders.
    val iconPrevious: ImageVector = settingsHolder ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowLeft",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(15.41f, 16.59f),
            PathNode.LineTo(10.83f, 12.0f),
            PathNode.RelativeLineTo(4.58f, -4.59f),
            PathNode.LineTo(14.0f, 6.0f),
            PathNode.RelativeLineTo(-6.0f, 6.0f),
            PathNode.RelativeLineTo(6.0f, 6.0f),
            PathNode.RelativeLineTo(1.41f, -1.41f),
            PathNode.Close,
        ),
        fill = SolidColor(Color.Black),
    ).build().also {
        // The first instance builds the left arrow and stores it; later instances take the stored
        // vector, so their icons are the same object and compare equal.
        settingsHolder = it
    }

    /**
     * Same caching as the left arrow, in its own holder. autoMirror flips both arrows in
     * right-to-left layouts, so "previous" keeps pointing backwards.
     */
    val iconNext: ImageVector = cachedPainter ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(8.59f, 16.59f),
            PathNode.LineTo(13.17f, 12.0f),
            PathNode.LineTo(8.59f, 7.41f),
            PathNode.LineTo(10.0f, 6.0f),
            PathNode.RelativeLineTo(6.0f, 6.0f),
            PathNode.RelativeLineTo(-6.0f, 6.0f),
            PathNode.RelativeLineTo(-1.41f, -1.41f),
            PathNode.Close,
        ),
        fill = SolidColor(Color.Black),
    ).build().also {
        cachedPainter = it
    }

    override fun equals(other: Any?): Boolean = this ===
            other || other is MonthSelectorTheme &&
            this.style == other.style &&
            this.iconSize == other.iconSize &&
            this.iconColor == other.iconColor &&
            this.iconPrevious == other.iconPrevious &&
            this.iconNext == other.iconNext

    /**
     * Must stay in step with equals: a property added to one belongs in the other.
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
