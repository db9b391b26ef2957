/*
 * Renders the level picker as a Compose column and turns each tap into an intent for
 * EnglishLevelSelectorViewModel, which owns the selection and decides whether closing saves
 * anything. The fragment only reads selectedLevel. setupViews seeds that selection from the
 * arguments, and injectDependencies wires the factory and helpers from the fragment component.
 */
package com.rentavo.presentation.ui.screens.main.settings.englishlevel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import com.rentavo.presentation.ui.screens.onboarding.level.titleRes
import unnamed.ComposeFragment
import unnamed.EnglishLevelCloseIntent
import unnamed.EnglishLevelSelectorIntent
import unnamed.Navigator

/**
 * The settings' English level selector: the levels, the one picked in bold; the level the settings
 * showed comes in the "currentEnglishLevel" argument, and back or close runs the close intent.
 */
class EnglishLevelSelectorFragment : ComposeFragment<EnglishLevelSelectorViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Collected with the lifecycle, so the bold row tracks the view model's selection while
        // the screen is at least started; it is null until setCurrentLevel matches a level.
        val selected by viewModel.selectedLevel.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // The arrow sends the same close intent as system back, so both ways out save a
            // changed level before leaving.
            IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = { viewModel.handleIntent(EnglishLevelCloseIntent) })
            Text(stringResource(R.string.onboarding_english_level_title), style = MaterialTheme.typography.headlineSmall)
            // Each level gets a row in declaration order; a tap only changes the selection, and
            // nothing is sent until close.
            NewUserLevel.entries.forEach { level ->
                Text(
                    stringResource(level.titleRes()),
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.handleIntent(EnglishLevelSelectorIntent.Select(level)) }
                        .padding(vertical = 12.dp),
                    fontWeight = if (level == selected) FontWeight.Bold else null,
                )
            }
        }
    }

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): EnglishLevelSelectorViewModel =
        viewModelProvider.get(EnglishLevelSelectorViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // A missing argument or an unknown level name leaves currentLevel and the selection null,
        // so closing without a tap just goes back.
        viewModel.setCurrentLevel(requireArguments().getString("currentEnglishLevel"))
        // Back goes through the view model rather than popping directly, so a changed level is
        // saved first and a failed save keeps the screen open with the error.
        onBackPressed { viewModel.handleIntent(EnglishLevelCloseIntent) }
    }
}
