/*
 * Renders the support screen from values the caller owns. Every field comes in as a State or a
 * plain value, and every edit or click goes out through a callback. Reading each State's value
 * during composition makes these functions recompose when the caller changes it. Neither function
 * changes any value or navigates by itself.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/*
 * ContactSupportFragment's two views: the form (name, email, subject, message, send) and the
 * confirmation once the message is sent. [image] is the user's picture address; no Compose image
 * loader is in the build, so it is not drawn.
 */

/** The contact form; send is enabled while [canSend] holds, an invalid email marks its field. */
@Composable
fun supportContent(
    name: State<String>,
    onNameChange: (String) -> Unit,
    email: State<String>,
    onEmailChanged: (String) -> Unit,
    emailValid: State<Boolean>,
    image: String,
    canSend: State<Boolean>,
    subject: State<String>,
    message: State<String>,
    errorText: String?,
    onBackClick: () -> Unit,
    onSubjectChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    // Fills the screen with 16dp padding and 12dp between each child, in the order they are
    // declared.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Only calls onBackClick; leaving the screen is up to the caller.
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.support_contact_back)) }
        Text(stringResource(R.string.support_contact))
        // The field shows name.value and hands each edit to onNameChange. If the caller does not
        // write the edit back into the State, the typed text does not appear.
        OutlinedTextField(
            value = name.value,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.support_contact_name)) },
            singleLine = true,
        )
        // Error styling shows whenever emailValid is false, including on an empty field if the
        // caller reports that as invalid.
        OutlinedTextField(
            value = email.value,
            onValueChange = onEmailChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.support_contact_email)) },
            isError = !emailValid.value,
            singleLine = true,
        )
        OutlinedTextField(
            value = subject.value,
            onValueChange = onSubjectChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.support_contact_subject)) },
            singleLine = true,
        )
        // Not single-line and at least four lines tall, so the message can take line breaks and
        // grows as it is typed.
        OutlinedTextField(
            value = message.value,
            onValueChange = onMessageChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.support_contact_message)) },
            minLines = 4,
        )
        // A null errorText leaves the line out; an empty string still adds an empty Text and its
        // spacing.
        if (errorText != null) Text(errorText)
        // A disabled Button ignores clicks, so onSendClick fires only while canSend holds.
        Button(onClick = onSendClick, enabled = canSend.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.support_contact_send))
        }
    }
}

/** The confirmation: who sent the message, when, and the address the answer goes to. */
@Composable
fun supportSuccessContent(
    name: String,
    date: String,
    email: String?,
    image: String,
    onBackClick: () -> Unit,
    onSendAnotherMessageClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.support_contact_back)) }
        // Name and date fill the resource's format arguments in this order.
        Text(stringResource(R.string.support_contact_sent, name, date))
        // A null email becomes "", so the sentence still renders, with an empty address.
        Text(stringResource(R.string.support_contact_reply_to, email.orEmpty()))
        // Only calls back; showing the form again is the caller's job.
        Button(onClick = onSendAnotherMessageClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.support_contact_send_another))
        }
    }
}
