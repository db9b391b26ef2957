/*
 * Draws a short label as a badge: black 12 sp text on a yellow background with 12 dp rounded
 * corners.
 */
package onboardingfaces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A short text on a highlight badge (the faces screen's "top rated"). */
@Composable
fun HighlightText(text: String, modifier: Modifier) {
    // The caller's modifier comes first, so its size and placement act outside the badge, while
    // the inner padding keeps 10 dp at the sides and 4 dp above and below the text.
    Text(
        text,
        modifier.background(Color(0xFFFFC83D), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
        fontSize = 12.sp,
        color = Color.Black,
    )
}
