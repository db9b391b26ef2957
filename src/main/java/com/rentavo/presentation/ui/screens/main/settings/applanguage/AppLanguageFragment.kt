/*
 * Shows the app language picker as a Compose screen fed by AppLanguageViewModel. Content collects
 * the offered languages and the current pick, writes each tap straight into selectedLanguageFlow,
 * and hands the back click to AppLanguageAction. injectDependencies fills the view model factory
 * and the controllers from the activity's fragment component, and createViewModel asks the
 * provider for the view model by its class.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ComposeFragment
import unnamed.Language
import unnamed.Navigator

/**
 * The app language screen (the settings' app language row): the languages offered, the pick in
 * bold; back stores a new pick and rebuilds the activity in it, as its back click does.
 */
class AppLanguageFragment : ComposeFragment<AppLanguageViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Collected with the lifecycle, so updates stop while the fragment is below started, and
        // the last value is kept.
        val languages by viewModel.availableLanguagesFlow.collectAsStateWithLifecycle()
        val selected by viewModel.selectedLanguageFlow.collectAsStateWithLifecycle()
        AppLanguageScreen(
            languages = languages,
            selected = selected,
            onSelect = { viewModel.selectedLanguageFlow.value = it },
            onClickBack = AppLanguageAction(this, 0),
        )
    }

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        // The as casts throw ClassCastException if these providers return other types.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The provider returns the same AppLanguageViewModel for this owner for as long as the owner
     * lives.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): AppLanguageViewModel =
        viewModelProvider.get(AppLanguageViewModel::class)
}

@Composable
private fun AppLanguageScreen(
    languages: List<Language>,
    selected: Language?,
    onSelect: (Language) -> Unit,
    onClickBack: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onClickBack)
        Text(stringResource(R.string.settings_app_language), style = MaterialTheme.typography.headlineSmall)
        LazyColumn {
            // Rows are keyed by position. A row is bold when its Language equals the pick, so a
            // null selected leaves every row regular.
            items(languages) { language ->
                Text(
                    language.nativeName,
                    Modifier.fillMaxWidth().clickable { onSelect(language) }.padding(vertical = 12.dp),
                    fontWeight = if (language == selected) FontWeight.Bold else null,
                )
            }
        }
    }
}
