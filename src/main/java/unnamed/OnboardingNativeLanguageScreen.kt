package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The onboarding native-language screen (OnboardingLanguageFragment): back while the screen is not
 * the first, the progress bar, the search field, the language list (section headers and rows, the
 * picked one in bold) and, once one is picked, going on with the app in that language or in English.
 */
@Composable
fun NativeLanguageScreen(state: OnboardingLanguageScreenState, onIntent: (NativeLanguageScreenIntent) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            if (state.isBackAllowed) {
                TextButton(onClick = { onIntent(BackClick) }) { Text(stringResource(R.string.onboarding_back)) }
            }
        }
        // The onboarding's progress bar (AnimatedProgressBar) waits on the theme's colours and shapes,
        // which exist nowhere: the screen shows where it ends.
        LinearProgressIndicator(progress = { state.progress.to / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
        Text(stringResource(R.string.onboarding_native_language_title))
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = { onIntent(SearchQueryChanged(it)) },
            label = { Text(stringResource(R.string.onboarding_language_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(state.languages) { row ->
                when (row) {
                    is LanguageSectionHeader -> Text(row.title, Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
                    is LanguageLessonItem -> Text(
                        "${row.language.nativeName} (${row.language.name})",
                        Modifier.fillMaxWidth()
                            .clickable(enabled = !state.isLoading) { onIntent(NativeLanguageScreenIntent.ItemSelected(row)) }
                            .padding(vertical = 12.dp),
                        fontWeight = if (row == state.selectedItem) FontWeight.Bold else null,
                    )
                }
            }
        }
        // Once the native language is picked, the app goes on in it or in English; either ends the step.
        state.selectedLanguage?.let { picked ->
            Button(
                onClick = { onIntent(SwitchLanguageClick(Language(picked.name, picked.nativeName, picked.code))) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.onboarding_language_continue_in, picked.nativeName)) }
            TextButton(onClick = { onIntent(EnglishLanguageClick) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_language_english))
            }
        }
    }
}
