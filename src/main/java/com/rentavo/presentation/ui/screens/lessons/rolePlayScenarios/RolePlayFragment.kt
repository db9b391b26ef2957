/*
 * Draws the screen from two view-model flows, the scenario list and a busy flag, and passes every
 * tap to a view-model method, so the fragment itself keeps no screen state. The tab row, the
 * scenario items, the close button and the create button each call a different view-model method.
 * injectDependencies fills the base class's factory, analytics, navigation and language fields
 * from the app's components. setupViews hands the scenario load to repeatOnLifecycleStarted.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.CloseButton
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.RolePlayViewModelImpl

/**
 * The role-play scenarios (the content library's role plays "see all"): the For you, Popular and
 * Practice again tabs, the tab's scenarios (a tapped one opens its details), and "Create your own".
 */
class RolePlayFragment : ComposeFragment<RolePlayViewModelImpl>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // list updates pause while the screen is in the background.
        val scenarios by viewModel.categories.collectAsStateWithLifecycle()
        val isLoading by viewModel.busy.collectAsStateWithLifecycle()
        Box(Modifier.fillMaxSize().background(ColorConstants.background), contentAlignment = Alignment.TopCenter) {
            // The close button and the create button are overlaid in the same Box, and this
            // padding lets the first and last rows scroll clear of them.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(top = 65.dp, bottom = 96.dp)) {
                item {
                    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                        Text(stringResource(R.string.str_for_you), Modifier.clickable(onClick = viewModel::onForYouClick).padding(8.dp))
                        Text(stringResource(R.string.str_popular), Modifier.clickable(onClick = viewModel::onPopularClick).padding(8.dp))
                        // The Practice again tab appears only while isRefreshing.value is true,
                        // and that value is read directly rather than collected like the two flows
                        // above.
                        if (viewModel.isRefreshing.value) {
                            Text(stringResource(R.string.str_practice_again), Modifier.clickable(onClick = viewModel::onPracticeAgainClick).padding(8.dp))
                        }
                    }
                }
                // LazyColumn throws if two items share a key, so itemId must be unique within the
                // list; a tap passes the id with a fixed false flag.
                items(scenarios, key = { it.itemId }) { scenario ->
                    Text(
                        scenario.title,
                        Modifier.fillMaxWidth().clickable { viewModel.onItemClicked(scenario.itemId, false) }.padding(16.dp, 8.dp),
                        color = ColorConstants.textPrimary,
                    )
                }
            }
            CloseButton(Modifier.align(Alignment.TopEnd)) { viewModel.navigateBack(null) }
            // The button is declared after the LazyColumn, so it is drawn on top of the list at
            // the bottom centre.
            Button(onClick = { viewModel.onCreateYourOwnClick(false) }, modifier = Modifier.padding(40.dp).align(Alignment.BottomCenter)) {
                Text(stringResource(R.string.create_your_own))
            }
        }
        // Drawn after the content box so it sits on top of the whole screen
        if (isLoading) {
            LoadingIndicator()
        }
    }

    override fun isBottomNavVisible(): Boolean = false

    /**
     * Each `as` cast throws ClassCastException if its provider returns a different type.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    /**
     * The provider returns the instance already in its store for this class and creates one only
     * if none exists.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): RolePlayViewModelImpl =
        viewModelProvider[RolePlayViewModelImpl::class]

    override fun setupViews() {
        // The base setup runs before the scenario load is registered.
        super.setupViews()
        repeatOnLifecycleStarted { viewModel.loadScenarios() }
    }
}
