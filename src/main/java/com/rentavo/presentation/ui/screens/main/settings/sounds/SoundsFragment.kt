/*
 * Shows the sounds settings screen in Compose and ties it to SoundsViewModel. Content reads the
 * current lesson sound effects flag and passes the view model's click handlers to SoundsScreen.
 * injectDependencies fills the factory and helper fields from the activity's fragment component,
 * and createViewModel gets the view model from the provider. SoundsScreen never sets the flag
 * itself, so it only shows what the view model holds.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ComposeFragment
import unnamed.Navigator

/**
 * The sounds screen: a close button, the title and the lesson sound effects switch, on
 * SoundsViewModel from the activity's factory map.
 */
class SoundsFragment : ComposeFragment<SoundsViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The screen gets a plain Boolean read during composition, and both callbacks are method
        // references, so SoundsScreen reports taps but never picks the new value itself.
        SoundsScreen(
            enabled = viewModel.lessonSoundsEffectsEnabled.value,
            onToggle = viewModel::onClickLessonSoundsEffects,
            onClickClose = viewModel::onClickClose,
        )
    }

    /**
     * Fills viewModelProviderFactory, analytics, bottomNavVisibilityController and
     * appLanguageController from the component for the host activity and its appComponent;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): SoundsViewModel =
        viewModelProvider.get(SoundsViewModel::class)
}

@Composable
private fun SoundsScreen(enabled: Boolean, onToggle: () -> Unit, onClickClose: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = onClickClose)
        Text(stringResource(R.string.settings_sounds), style = MaterialTheme.typography.headlineSmall)
        // The whole row is the switch.
        Row(
            Modifier.fillMaxWidth().toggleable(value = enabled, onValueChange = { onToggle() }).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.settings_lesson_sound_effects), Modifier.weight(1f))
            // onCheckedChange is null, so the switch only displays the state and each tap is
            // handled once, by the row's toggleable, rather than twice.
            Switch(checked = enabled, onCheckedChange = null)
        }
        HorizontalDivider()
    }
}
