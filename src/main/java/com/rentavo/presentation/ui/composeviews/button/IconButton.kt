package com.rentavo.presentation.ui.composeviews.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The app's icon button: Material's icon button drawing the drawable [iconRes] in its own colours.
 * With [contentDescription], the button says it beside the icon (the art is a placeholder).
 */
@Composable
fun IconButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    if (contentDescription != null) {
        TextButton(onClick = onClick, modifier = modifier) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
            Text(contentDescription, Modifier.padding(start = 8.dp))
        }
    } else {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
        }
    }
}
