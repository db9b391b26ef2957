package theme

import androidx.compose.ui.graphics.Color

/** The faces screen's rating circle. */
val RatingBackground = Color(0xFFFFF4D6)
