package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import com.rentavo.presentation.ui.screens.onboarding.level.titleRes

/**
 * The settings screen: back, the profile button (photo address and name), the groups of rows (a
 * row's title, its value, an arrow where it opens something) and the app version, which opens the
 * developer options. Nothing shows below the title until the settings have loaded.
 */
@Composable
fun SettingsScreen(
    uiState: State<SettingsUiState?>,
    onClickSetting: (SettingItem) -> Unit,
    onNavigateUp: () -> Unit,
    onDevOptionsClick: () -> Unit,
) {
    val state = uiState.value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onNavigateUp)
        Text(stringResource(R.string.settings_title), style = MaterialTheme.typography.headlineSmall)
        if (state == null) return@Column
        state.settingItems.forEach { item ->
            when (item) {
                is EditProfileButton -> Text(
                    item.name,
                    Modifier.fillMaxWidth().clickable { onClickSetting(item) }.padding(vertical = 16.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                is SettingGroup -> {
                    item.buttons.forEach { SettingRow(it, onClickSetting) }
                    HorizontalDivider()
                }
                is SettingButton -> SettingRow(item, onClickSetting)
            }
        }
        Text(state.appVersion, Modifier.clickable(onClick = onDevOptionsClick).padding(vertical = 16.dp))
    }
}

@Composable
private fun SettingRow(button: SettingButton, onClickSetting: (SettingItem) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onClickSetting(button) }.padding(vertical = 12.dp)) {
        Text(stringResource(button.titleRes), Modifier.weight(1f))
        // The English level row holds the level's id (the selector's argument) and shows its name.
        (button.currentEnglishLevel?.let { id -> NewUserLevel.entries.firstOrNull { it.levelName == id }?.let { stringResource(it.titleRes()) } ?: id }
            ?: button.selectedTitle)?.let { Text(it) }
        if (button.withArrow) Text(" ›")
    }
}
