/*
 * One stateless composable lays out the edit-profile screen from values passed in and sends every
 * action back through its callbacks. A column stacks the back button, title, saved name, picture
 * button, a row of numbered avatars, the name field bound to nameDraft, and the save and delete
 * buttons. The delete confirmation dialog is drawn outside that column and appears only while
 * isDeleteDialogShown is true. nameDraft and savedName are State objects read here, so changing
 * them recomposes the screen.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The edit-profile screen (EditProfileFragment): the picture (a preset avatar, the one chosen, or
 * a new photo through the picture button), the name, the save button and the account deletion
 * with its confirmation.
 */
@Composable
fun ProfileScreen(
    avatars: List<Avatar>,
    selectedPicture: String?,
    isSaveEnabled: Boolean,
    nameDraft: State<String>,
    savedName: State<String>,
    isSaving: Boolean,
    pendingPicture: Uri?,
    onClickBack: () -> Unit,
    onClickSave: () -> Unit,
    onClickPicture: () -> Unit,
    onAvatarClicked: (Avatar) -> Unit,
    onClickDeleteAccount: () -> Unit,
    onNameChanged: (String) -> Unit,
    isDeleteDialogShown: Boolean,
    onDeleteConfirmed: () -> Unit,
    onDeleteDismissed: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onClickBack)
        Text(stringResource(R.string.edit_profile_title), style = MaterialTheme.typography.headlineSmall)
        // This shows savedName, not the draft, so the header changes only when the caller updates
        // savedName, while the field below follows nameDraft as the user types.
        Text(savedName.value)
        TextButton(onClick = onClickPicture) {
            Text(stringResource(R.string.Set_a_new_picture_or_view_the_current_one))
        }
        LazyRow {
            // Avatars are labelled by 1-based position, so the third avatar in the list shows "3";
            // index is used only for that label.
            itemsIndexed(avatars) { index, avatar ->
                // The chosen avatar (its address is the selected picture) shows in bold while no new photo waits.
                val chosen = pendingPicture == null && avatar.url != null && avatar.url == selectedPicture
                // The url null check keeps an avatar without an address from matching a null
                // selectedPicture: url null with selectedPicture null gives chosen false, so that
                // avatar is not bold.
                TextButton(onClick = { onAvatarClicked(avatar) }) {
                    Text("${index + 1}", fontWeight = if (chosen) FontWeight.Bold else null)
                }
            }
        }
        OutlinedTextField(
            value = nameDraft.value,
            onValueChange = onNameChanged,
            label = { Text(stringResource(R.string.edit_profile_name_title)) },
            placeholder = { Text(stringResource(R.string.edit_profile_name_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Save is enabled only when isSaveEnabled is true and isSaving is false. For example,
        // isSaveEnabled true with isSaving true disables it, so no second save starts while the
        // caller reports one running.
        Button(onClick = onClickSave, enabled = isSaveEnabled && !isSaving, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.save))
        }
        TextButton(onClick = onClickDeleteAccount) {
            Text(stringResource(R.string.edit_profile_delete_my_account))
        }
    }
    // Tapping outside the dialog and pressing Cancel both call onDeleteDismissed; only the confirm
    // button calls onDeleteConfirmed. The dialog body and the confirm button reuse the
    // delete-account string.
    if (isDeleteDialogShown) {
        AlertDialog(
            onDismissRequest = onDeleteDismissed,
            text = { Text(stringResource(R.string.edit_profile_delete_my_account)) },
            confirmButton = { TextButton(onClick = onDeleteConfirmed) { Text(stringResource(R.string.edit_profile_delete_my_account)) } },
            dismissButton = { TextButton(onClick = onDeleteDismissed) { Text(stringResource(R.string.button_cancel)) } },
        )
    }
}
