/*
 * Shows the user's saved takeaways of the single type passed in the navigation arguments, rendered
 * with Compose inside a fragment. setupViews loads the list through the view model, maps each
 * domain takeaway to SavedTakeawayUi, rewrites titles for Pronunciation only, and writes the
 * result into uiState. Content collects uiState and isLoading and redraws from them. Tapping an
 * item notifies the view model and navigates to that takeaway's own screen.
 */
package com.rentavo.presentation.ui.screens.takeaways

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi
import unnamed.AppLogger
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.SavedTakeawayUi
import unnamed.SavedTakeawaysFragmentArgs
import unnamed.SavedTakeawaysScreen
import unnamed.SavedTakeawaysScreenState
import unnamed.SavedTakeawaysViewModel
import unnamed.ToTakeawayScreenArgs

class SavedTakeawaysFragment : BaseComposeFragment<SavedTakeawaysViewModel>() {
    private val navArgs by navArgs<SavedTakeawaysFragmentArgs>()

    override fun isBottomNavVisible(): Boolean = false

    /**
     * The view model factory, analytics, bottom navigation controller and language manager all
     * come from the fragment component built for the hosting activity.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        with(fragmentComponent.appComponent) {
            analytics = listenerRegistry.get() as AnalyticsImpl
            bottomNavVisibilityController = crashReporterProvider.get() as Navigator
        }
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        // Destructuring follows SavedTakeawaysScreenState's component order, with the list first
        // and the type second.
        val (takeaways, takeawayType) = uiState

        val navController = findNavController()
        // Keyed on viewModel so the same function is passed on recomposition and the screen's
        // click parameter stays equal; a tapped takeaway opens on its own screen.
        val onTakeawayClicked: (SavedTakeawayUi) -> Unit = remember(viewModel, navController) {
            { takeaway ->
                viewModel.onTakeawayClicked()
                navController.navigate(ToTakeawayScreenArgs(takeaway.lessonId, takeaway.id))
            }
        }
        // Remembered per navController for the same reason as the click lambda, so the screen
        // receives a stable function reference across recompositions.
        val onNavigateUp: () -> Unit = remember(navController) {
            { navController.navigateUp() }
        }

        SavedTakeawaysScreen(
            takeawayWithSelectedPart = takeaways,
            takeawayType = takeawayType,
            modifier = Modifier.fillMaxSize(),
            onTakeawayClick = onTakeawayClicked,
            onNavigateUp = onNavigateUp
        )

        // The indicator is composed only while isLoading is true and is emitted after the screen.
        if (isLoading) {
            LoadingIndicator()
        }
    }

    /**
     * ViewModelProvider returns the instance already stored for this owner, or creates one on
     * first access.
     */
    override fun createViewModel(provider: ViewModelProvider): SavedTakeawaysViewModel =
        provider[SavedTakeawaysViewModel::class]

    override fun setupViews() {
        super.setupViews()
        // The type is read from the navigation arguments once per setupViews call and captured by
        // the loading lambda below.
        val takeawayType = navArgs.takeawayType
        with(viewModel) {
            // hideLoading is handed to launchAction as onIdle, as the counterpart of the
            // showLoading call below.
            launchAction(onIdle = ::hideLoading) {
                AppLogger.d("Loading takeaways by type $takeawayType...")
                showLoading()
                // On failure uiState keeps its previous value and the error goes to handleError;
                // only a successful load replaces the screen state.
                getSavedTakeaways.getSavedTakeaways(takeawayType)
                    .onSuccess { savedTakeaways ->
                        AppLogger.d("Takeaways loaded: $savedTakeaways")
                        // takeawayId becomes id and lessonUuid becomes lessonId, the pair the
                        // click handler later passes to ToTakeawayScreenArgs.
                        val takeaways = savedTakeaways
                            .map { takeaway ->
                                SavedTakeawayUi(
                                    date = takeaway.date,
                                    title = takeaway.title,
                                    id = takeaway.takeawayId,
                                    lessonId = takeaway.lessonUuid,
                                )
                            }
                            .let { mapped ->
                                if (takeawayType != TakeawayType.Pronunciation) return@let mapped
                                // Only Pronunciation takeaways have their title rewritten by
                                // replaceSoundsInSentence. Other types keep the mapped list
                                // unchanged.
                                mapped.map { takeaway ->
                                    takeaway.copy(title = replaceSoundsInSentence.replaceSoundsInSentence(takeaway.title))
                                }
                            }
                        // The UI type is looked up by the domain enum's name. A name with no match
                        // in TakeawayTypeUi falls back to Undefined instead of failing.
                        uiState.value = SavedTakeawaysScreenState(
                            takeaways = takeaways,
                            takeawayType = TakeawayTypeUi.findTypeByName(takeawayType.name)
                                ?: TakeawayTypeUi.Undefined
                        )
                    }
                    .onFailure { error -> handleError(error) }
            }
        }
    }
}
