package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A card asking the user to confirm: its title, message and two actions. [small] is the compact
 * card; the dialog is drawn the same way either way.
 */
@Composable
fun RentavoAlertCardPopup(
    title: String,
    message: String,
    primaryActionTitle: String,
    secondaryActionTitle: String,
    small: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onSecondaryAction,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onPrimaryAction) { Text(primaryActionTitle) } },
        dismissButton = { TextButton(onClick = onSecondaryAction) { Text(secondaryActionTitle) } },
    )
}
