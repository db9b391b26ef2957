/*
 * Draws the support screen as a padded, full-size column and then, outside it, up to two
 * AlertDialogs driven only by uiState: a non-null warningPopup or resultPopup shows its dialog,
 * and null hides it. Nothing is remembered here, and clicks only call back, so the caller must
 * clear the popup in uiState to close a dialog. If both popups are set, both dialogs show.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * SupportFragment's screen: back, one button per support item, and the restore purchases popups:
 * the warning (confirm restores, dismiss closes it) and the result (confirm closes it).
 */
@Composable
fun ItemList(
    itemList: List<SupportButton>,
    uiState: PurchaseRestoreUiState,
    onClickNextButton: (SupportButton) -> Unit,
    onClickBack: () -> Unit,
    onClickPopupConfirm: () -> Unit,
    onClickPopupDismiss: () -> Unit,
    onClickPopupConfirmShowData: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onClickBack) { Text(stringResource(R.string.support_contact_back)) }
        // An empty itemList leaves only the back button; each tap passes the tapped SupportButton
        // itself.
        itemList.forEach { item ->
            OutlinedButton(onClick = { onClickNextButton(item) }, modifier = Modifier.fillMaxWidth()) {
                Text(item.title)
            }
        }
    }
    // Tapping outside or pressing back counts as dismiss. The confirm button calls
    // onClickPopupConfirmShowData, not onClickPopupConfirm.
    uiState.warningPopup?.let { popup ->
        AlertDialog(
            onDismissRequest = onClickPopupDismiss,
            confirmButton = { TextButton(onClick = onClickPopupConfirmShowData) { Text(stringResource(R.string.support_popup_confirm)) } },
            dismissButton = { TextButton(onClick = onClickPopupDismiss) { Text(stringResource(R.string.support_popup_cancel)) } },
            title = { Text(popup.title) },
            text = { Text(popup.message) },
        )
    }
    // This dialog has no dismiss button, and tapping outside or pressing back runs the same
    // callback as confirm.
    uiState.resultPopup?.let { popup ->
        AlertDialog(
            onDismissRequest = onClickPopupConfirm,
            confirmButton = { TextButton(onClick = onClickPopupConfirm) { Text(stringResource(R.string.support_popup_confirm)) } },
            title = { Text(popup.title) },
            text = { Text(popup.message) },
        )
    }
}
