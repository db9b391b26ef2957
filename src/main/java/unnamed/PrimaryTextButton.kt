/*
 * One composable: a Material3 filled button that shows a string resource in a given text style.
 * Its enabled flag is read from a State, so the button switches between enabled and disabled looks
 * whenever that state changes.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** A filled button with a text resource, enabled while [enabled] holds. */
@Composable
fun PrimaryTextButton(
    @StringRes textRes: Int,
    enabled: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color,
    disabledContainerColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
) {
    // disabledContentColor reuses contentColor, so only the container colour signals the disabled
    // state; the text keeps the same colour either way.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled.value,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = contentColor,
        ),
    ) {
        Text(stringResource(textRes), style = textStyle)
    }
}
