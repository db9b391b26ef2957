/*
 * Builds the edit screen's top bar. On the left is a close icon that calls onBackClick. On the
 * right is a Save text whose color and response to taps depend on enabled. The Save text's
 * clickable and the pressed-state reader share one remembered interaction source, so pressing Save
 * changes the text color instead of drawing a ripple.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.LocalCustomColorScheme
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.composeviews.button.IconButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HeaderUI(onBackClick: () -> Unit, onSaveClick: () -> Unit, enabled: Boolean) {
    // The source is remembered so it stays the same across recompositions; a new instance each
    // time would lose the pressed state in the middle of a gesture.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                iconId = R.drawable.ic_close_txt,
                onClick = { onBackClick() },
                modifier = Modifier.padding(horizontal = 18.dp)
            )
        },
        actions = {
            val color by animateColorAsState(
                targetValue = when {
                    // The order of these checks matters. The disabled check comes first, so a
                    // press while disabled keeps disabledColor: enabled=false with isPressed=true
                    // gives disabledColor. Color changes animate linearly over 100 ms.
                    !enabled -> LocalCustomColorScheme.current.disabledColor
                    isPressed -> LocalCustomColorScheme.current.enabledColor
                    else -> LocalCustomColorScheme.current.textColor
                },
                animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                label = "",
            )

            Text(
                text = "Save",
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (enabled) {
                                // The text stays clickable while disabled, so press tracking still
                                // runs, but the tap is ignored here unless enabled is true.
                                onSaveClick()
                            }
                        }
                    ),
                color = color,
                textAlign = TextAlign.Center,
                style = LocalCustomTypography.current.titleMedium
            )
        }
    )
}
