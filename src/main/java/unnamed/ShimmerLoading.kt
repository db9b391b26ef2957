/*
 * Draws one static light grey rounded block, 240dp high with 20dp margins and no animation. It
 * takes no parameters, so every caller gets the same size.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The placeholder a card shows while it loads: one grey card-sized block. */
@Composable
fun ShimmerLoading() {
    // Padding comes before background, so the 20dp is an outer margin and the grey fills only the
    // inner area.
    Box(
        Modifier.padding(20.dp).fillMaxWidth().height(240.dp)
            .background(Color.LightGray, RoundedCornerShape(16.dp)),
    )
}
