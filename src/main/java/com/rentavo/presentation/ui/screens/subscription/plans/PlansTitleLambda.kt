/*
 * Composable body that draws the plans screen title as one line of text, styled from the custom
 * typography local.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography

 object PlansTitleLambda : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped when the mask marks nothing as changed and the composer is skipping.
        // With p2 = 2, 2 and 0xb is 2, so it skips. With p2 = 3 the result is 3, so the body runs.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val title = resources.stringResource(R.string.plans_screen_title, p1)
            val custom = p1.consume(
                LocalCustomTypography
            ).textStyle
            // maxLines = 1 with softWrap off keeps the title on one line, and a title too wide for
            // the space is cut off with an ellipsis.
            Text(
                text = title,
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                minLines = 0,
                onTextLayout = null,
                style = custom,
                p1,
                0,
                3120,
                55294,
            )
        }
    }
}
