/*
 * Shows the settings' native-language list and, while the state holds a pending languageChange, a
 * dialog for choosing the app language. The search text is kept locally and also sent as
 * SearchQueryChanged, but the rows come from uiState.languages, so any filtering happens wherever
 * that state is built. Each row, the back button and each dialog button send one intent, and the
 * screen changes nothing else on its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageUiState

/**
 * The settings' native-language screen (NativeLanguageFragment): the search and the languages it
 * leaves, the chosen one in bold; after a pick that the app's texts also come in, the choice of the
 * app's language (the picked one, the current one, or English).
 */
@Composable
fun NativeLanguageScreen(uiState: NativeLanguageUiState, onClickAction: (NativeLanguageScreenIntent) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Back is enabled only while uiState.flag is true.
        TextButton(onClick = { onClickAction(BackClick) }, enabled = uiState.flag) {
            Icon(painterResource(R.drawable.arrow_left), contentDescription = null)
            Text(stringResource(R.string.onboarding_back))
        }
        Text(stringResource(R.string.settings_native_language), style = MaterialTheme.typography.headlineSmall)
        // The search filters the list, as the onboarding's language step does.
        val query = remember { mutableStateOf("") }
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it; onClickAction(SearchQueryChanged(it)) },
            label = { Text(stringResource(R.string.onboarding_language_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn {
            // Only LanguageLessonItem entries are shown, and other elements of languages are
            // skipped. A row is bold when it equals uiState.selection.
            items(uiState.languages.filterIsInstance<LanguageLessonItem>()) { item ->
                Text(
                    item.language.nativeName,
                    Modifier.fillMaxWidth().clickable { onClickAction(NativeLanguageScreenIntent.ItemSelected(item)) }.padding(vertical = 12.dp),
                    fontWeight = if (item == uiState.selection) FontWeight.Bold else null,
                )
            }
        }
    }
    // The early return places the dialog outside the Column, so with no pending change nothing
    // more is drawn.
    val change = uiState.languageChange ?: return
    // Dismissing the dialog, by tapping outside it or pressing back, sends the same intent as the
    // current app language button, so the dialog always ends in a language intent.
    AlertDialog(
        onDismissRequest = { onClickAction(SwitchLanguageClick(change.appLanguage)) },
        text = { Text(stringResource(R.string.settings_app_language)) },
        confirmButton = {
            TextButton(onClick = { onClickAction(SwitchLanguageClick(change.nativeLanguage)) }) { Text(change.nativeLanguage.nativeName) }
        },
        dismissButton = {
            Column {
                TextButton(onClick = { onClickAction(SwitchLanguageClick(change.appLanguage)) }) { Text(change.appLanguage.nativeName) }
                // English is sent as its own intent rather than as a SwitchLanguageClick carrying
                // a language.
                TextButton(onClick = { onClickAction(EnglishLanguageClick) }) { Text(stringResource(R.string.onboarding_language_english)) }
            }
        },
    )
}
