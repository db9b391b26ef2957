/*
 * Renders the settings screen in Compose and turns each tapped setting into a navigation call, a
 * URL opening, an analytics event plus plans screen, or the view model's action handler.
 * setupViews logs a screen event and then starts four lifecycle-bound collectors. One refreshes
 * settings with loading shown around it, and one reads the English level returned through the
 * current back stack entry's saved state. One launches custom tabs for viewModel.events, and one
 * hands actionFlow values to SsoLogoutTabCollector. customTabsLauncher is assigned only in
 * injectDependencies, so that must run before any collector reads it.
 */
package com.rentavo.presentation.ui.screens.main.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs
import unnamed.ComposeFragment
import androidx.navigation.fragment.findNavController
import unnamed.CustomTabsLauncher
import unnamed.EditProfileButton
import unnamed.LoadingIndicator
import unnamed.NavigateToDestination
import unnamed.Navigator
import unnamed.SettingButton
import unnamed.SettingGroup
import unnamed.SettingsScreen
import unnamed.SubscriptionClickEvent

class SettingsFragment : ComposeFragment<SettingsViewModel>() {
    /**
     * Read both by the events collector here and by SsoLogoutTabCollector; reading it before
     * injectDependencies throws UninitializedPropertyAccessException.
     */
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Composable
    override fun Content(modifier: Modifier) {
        // Both flows are read as lifecycle-aware State, so the screen recomposes when the view
        // model changes loading or uiState.
        val loading = viewModel.loadingState.asStateFlow().collectAsStateWithLifecycle()
        val uiState = viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
        val navController = findNavController()
        SettingsScreen(
            uiState = uiState,
            onClickSetting = { setting ->
                when (setting) {
                    is EditProfileButton -> {
                        viewModel.navigate(NavigateToDestination(R.id.navEditProfile), null)
                    }

                    is SettingButton -> {
                        when (setting.type) {
                            // Tapping the username row does nothing.
                            SettingButtonType.USERNAME -> { /*no-op*/
                            }

                            SettingButtonType.EDIT_NATIVE_LANGUAGE -> {
                                viewModel.navigate(NavigateToDestination(R.id.navNativeLanguage), null)
                            }

                            SettingButtonType.APP_LANGUAGE -> {
                                viewModel.navigate(NavigateToDestination(R.id.navToAppLanguage), null)
                            }

                            SettingButtonType.EDIT_ENGLISH_LEVEL -> {
                                // Unlike the other rows, this destination gets an argument: the
                                // row's current level is stored under the key currentEnglishLevel
                                // before navigating.
                                val directions = ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs()
                                val currentLevel = setting.currentEnglishLevel
                                directions.arguments.put("currentEnglishLevel", currentLevel)
                                viewModel.navigate(directions, null)
                            }

                            SettingButtonType.EDIT_LESSON_GOAL -> {
                                viewModel.navigate(NavigateToDestination(R.id.navLearningGoal), null)
                            }

                            SettingButtonType.EDIT_INTERESTS -> {
                                viewModel.navigate(NavigateToDestination(R.id.navInterests), null)
                            }

                            SettingButtonType.NOTIFICATION -> {
                                viewModel.navigate(NavigateToDestination(R.id.navNotifications), null)
                            }

                            SettingButtonType.LESSON_CONFIG -> {
                                viewModel.navigate(
                                    NavigateToDestination(R.id.action_settingsFragment_to_lessonSettingsFragment),
                                    null
                                )
                            }

                            SettingButtonType.PRIVACY_POLICY -> {
                                // The link is passed as a string resource id, and opening it is
                                // wrapped in doSingleAction rather than called directly.
                                viewModel.doSingleAction {
                                    viewModel.openUrl(R.string.onboarding_initial_privacy_policy_link)
                                }
                            }

                            SettingButtonType.TERMS_OF_SERVICE -> {
                                viewModel.doSingleAction {
                                    viewModel.openUrl(R.string.onboarding_initial_privacy_terms_of_service_link)
                                }
                            }

                            SettingButtonType.CONTACT_US -> {
                                viewModel.navigate(NavigateToDestination(R.id.navSupport), null)
                            }

                            SettingButtonType.SUBSCRIPTION -> {
                                // The click event is tracked before doSingleAction runs, so it is
                                // recorded even if opening the plans screen then fails.
                                viewModel.analytics.trackEvent(SubscriptionClickEvent, null)
                                viewModel.doSingleAction {
                                    viewModel.openPlansScreen()
                                }
                            }

                            SettingButtonType.LOGOUT -> {
                                // Logout does not navigate here; it only invokes the view model's
                                // action handler.
                                viewModel.actionHandler.invoke()
                            }
                        }
                    }

                    is SettingGroup -> {
                    }
                }
            },
            onNavigateUp = navController::navigateUp,
            onDevOptionsClick = {
                // Developer options are MainActivity's, outside the main flow's graph.
                viewModel.navigateWithHost(NavigateToDestination(R.id.toDeveloperOptions))
            },
        )
        // loading is switched by showLoading and hideLoading around the refresh started in
        // setupViews.
        if (loading.value) {
            LoadingIndicator()
        }
    }

    override fun injectDependencies(app: App) {
        val activity = requireActivity()
        val component = app.getFragmentComponent(activity)
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        // Both providers are cast to concrete types, so a provider returning another type fails
        // here with ClassCastException.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
        customTabsLauncher = CustomTabsLauncher()
    }

    override fun createViewModel(provider: ViewModelProvider): SettingsViewModel {
        // The view model comes from the provider this fragment passes in, keyed by
        // SettingsViewModel's class.
        return provider.get(SettingsViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()
        // The screen event is tracked once per setupViews call, separately from the per-tap
        // subscription event.
        analytics.trackEvent(SettingsScreen.INSTANCE, null)
        repeatOnLifecycleStarted({
            // The refresh is keyed "refreshSettings"; showLoading runs at its start and
            // hideLoading at its finish, which drives the indicator drawn in Content.
            viewModel.doSingleAction(
                "refreshSettings",
                onStart = viewModel::showLoading,
                onFinish = viewModel::hideLoading,
                action = { viewModel.refreshSettings() }
            )
        })
        // Listens for the English level picked on the level selector screen.
        val entry = findNavController().currentBackStackEntry
        // With no current back stack entry, no listener is registered and a level picked on the
        // selector screen is not received here.
        if (entry != null) {
            val savedStateHandle = entry.savedStateHandle
            repeatOnLifecycleStarted({
                // The flow starts as null; filterNotNull holds back collection until a level
                // string is stored under english_level.
                val levelFlow = savedStateHandle.getStateFlow<String?>("english_level", null)
                val collector = EnglishLevelCollector(savedStateHandle, viewModel)
                levelFlow.filterNotNull().collect(collector)
            }
            )
        }
        repeatOnLifecycleStarted({
            // requireActivity is called per event and throws if the fragment is no longer attached
            // to an activity.
            viewModel.events.collect { customTabsLauncher.launch(requireActivity(), it) }
        }
        )
        repeatOnLifecycleStarted({
            // The collector gets this fragment so it can use customTabsLauncher and
            // requireActivity.
            viewModel.actionFlow.collect(SsoLogoutTabCollector(this@SettingsFragment, viewModel))
        })
    }
}
