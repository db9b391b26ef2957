/*
 * Every widget on this screen reads a flow from the view model and writes back through the view
 * model's handlers, so the fragment holds no screen state of its own. The dialog state, the three
 * field texts, the start flag and the busy flag are each collected with the lifecycle, so
 * collection pauses while the fragment is stopped. injectDependencies assigns the view model
 * factory, analytics, navigation and language fields declared by the base fragment, and
 * createViewModel fetches the view model through the provider it is given.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.Navigator

/**
 * Create your own role play: the learner's role, Rentavo's role and the scenario (or a random
 * one), then start; an invalid scenario is told in a dialog.
 */
class CreateRolePlayFragment : ComposeFragment<CreateRolePlayViewModelImpl>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The dialog is composed only while isVisible is true, and both the OK button and an
        // outside dismissal call onInvalidScenarioDismissed, so hiding it depends on the state
        // that handler leaves behind.
        val state by viewModel.invalidScenarioState.collectAsStateWithLifecycle()
        if (state.isVisible) {
            AlertDialog(
                onDismissRequest = viewModel::onInvalidScenarioDismissed,
                confirmButton = { TextButton(onClick = viewModel::onInvalidScenarioDismissed) { Text(stringResource(R.string.ok)) } },
                title = { Text(state.title) },
                text = { Text(state.subText) },
            )
        }
        // isBusy disables both the random and start buttons, so neither action can be triggered
        // again while the view model reports work in progress.
        val startButtonEnabled by viewModel.isStartEnabled.collectAsStateWithLifecycle()
        val isBusy by viewModel.busy.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().background(ColorConstants.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            IconButton(R.drawable.ic_back, contentDescription = stringResource(R.string.onboarding_back)) { viewModel.navigateBack(null) }
            // Text typed here appears only once the matching flow emits it back. The learner's
            // role is read from titleText, Rentavo's role from descriptionText and the scenario
            // from promptText.
            RoleField(R.string.str_my_role, viewModel.titleText.collectAsStateWithLifecycle().value, viewModel::onMyRoleChanged)
            RoleField(R.string.str_rentavo_role, viewModel.descriptionText.collectAsStateWithLifecycle().value, viewModel::onLoorasRoleChanged)
            RoleField(R.string.str_scenario, viewModel.promptText.collectAsStateWithLifecycle().value, viewModel::onScenarioChanged)
            // One click calls onSelectionStarted and then onRandomSelectionFinished, in that
            // order.
            TextButton(onClick = { viewModel.onSelectionStarted(); viewModel.onRandomSelectionFinished() }, enabled = !isBusy) {
                Text(stringResource(R.string.random_role_play))
            }
            // Start needs isStartEnabled true and busy false; with isStartEnabled true and busy
            // true it stays disabled.
            Button(onClick = viewModel::onStartButtonClicked, enabled = startButtonEnabled && !isBusy, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.str_start_role_play))
            }
        }
    }

    @Composable
    private fun RoleField(label: Int, value: String, onChange: (String) -> Unit) {
        // label is a string resource id, resolved at composition.
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        // Each cast throws ClassCastException during injection if the provided object is not an
        // AnalyticsImpl or a Navigator respectively.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    /**
     * The provider reuses an instance already stored for its owner rather than creating a new one.
     */
    override fun createViewModel(factory: ViewModelProvider): CreateRolePlayViewModelImpl =
        factory[CreateRolePlayViewModelImpl::class]
}
