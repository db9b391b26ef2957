/*
 * Lays out the onboarding name step from top to bottom: a back button, the title, the description,
 * the name field and the next button. The screen holds no state of its own. It reads name,
 * isNameValid and isLoading, and it reports every edit and click through its callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * EnterNameFragment's screen: back, the title and description sliding in as their alpha and offset
 * say, the name field (focused through [fieldState]) with its placeholder and error, and next once the name is valid.
 * [onBack] is the plain back; the top bar's back is [onClickBack].
 */
@Composable
fun NameScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    fieldState: FocusRequester,
    onClickBack: () -> Unit,
    titleAlpha: Float,
    titleOffsetY: IntOffset,
    descAlpha: Float,
    descOffsetY: IntOffset,
    name: State<String>,
    onNameChanged: (String) -> Unit,
    nameError: String?,
    isNameValid: State<Boolean>,
    onClickNext: () -> Unit,
    isLoading: State<Boolean>,
) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        // The visible back button calls onClickBack.
        TextButton(onClick = onClickBack) { Text(stringResource(R.string.onboarding_back)) }
        // Alpha and offset come straight from the caller, so the caller's animation drives the
        // slide-in. At alpha 1 and a zero offset, the text sits in place.
        Text(
            stringResource(R.string.onboarding_enter_name_title),
            Modifier.alpha(titleAlpha).offset { titleOffsetY },
        )
        Text(
            stringResource(R.string.onboarding_enter_name_description),
            Modifier.alpha(descAlpha).offset { descOffsetY },
        )
        // Shows name.value and passes each edit to onNameChanged. The field switches to its error
        // style and shows the message only while nameError is non-null. The caller can focus the
        // field through fieldState.
        OutlinedTextField(
            value = name.value,
            onValueChange = onNameChanged,
            placeholder = { Text(stringResource(R.string.onboarding_enter_name_hint)) },
            isError = nameError != null,
            supportingText = nameError?.let { error -> { Text(error) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(fieldState),
        )
        // Enabled only when the name is valid and nothing is loading. A valid name during loading
        // still leaves the button disabled, so next cannot fire twice.
        Button(
            onClick = onClickNext,
            enabled = isNameValid.value && !isLoading.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.onboarding_next)) }
    }
}
