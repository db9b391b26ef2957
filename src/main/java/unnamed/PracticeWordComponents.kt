/*
 * Composables for the practice-word screen: a header row whose back arrow calls the close
 * callback, a text field bound to PracticeWordViewModel, a coloured button enabled from a
 * MutableState, and a dialog saying the looked-up text has no meaning. The field reads the view
 * model's selectedText and sends every edit to updateText. The button reads canClick.value.
 * Because both read state values during composition, a change to either state recomposes the
 * affected widget. None of these composables keeps state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel

/** The practice-word screen's header (PracticeWordFragment): its close button. */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier, onCloseClick: () -> Unit) {
    Row(modifier) {
        // The back arrow's content description reuses the onboarding back string, so screen
        // readers announce it the same way as the onboarding back button.
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onCloseClick)
    }
}

/** The word to practice: the view model's text, each edit cleaned by its updateText. */
@Composable
fun RentavoTextField(viewModel: PracticeWordViewModel, focusRequester: FocusRequester) {
    // The field always shows selectedText.value rather than the raw keystrokes, so whatever
    // updateText stores is what the user sees. The caller can request focus through focusRequester
    // only once this field has been composed with it attached.
    OutlinedTextField(
        value = viewModel.selectedText.value,
        onValueChange = viewModel::updateText,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 16.dp).focusRequester(focusRequester),
    )
}

/** A button enabled while [canClick] holds true, in the given colours. */
@Composable
fun PrimaryButton(
    text: Int,
    canClick: MutableState<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    disabledContainerColor: Color,
    contentColor: Color,
    disabledContentColor: Color,
) {
    // Reading canClick.value here subscribes the button to that state. Setting it to false
    // recomposes the button with the disabled colours and ignores taps until it turns true again.
    Button(
        onClick = onClick,
        enabled = canClick.value,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // The text parameter is a string resource id, resolved in the current configuration's
        // language at composition.
        Text(stringResource(text))
    }
}

/** The looked-up text has no meaning: told so until dismissed. */
@Composable
fun MeaninglessWordDialog(onDismiss: () -> Unit) {
    // Tapping outside the dialog and pressing OK both call onDismiss. The dialog stays on screen
    // until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.str_word_has_no_meaning)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}
