package com.rentavo.presentation.ui.screens.onboarding.entername

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.o
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.BaseViewModel
import unnamed.ComposeFragment
import unnamed.ComposeUtils2
import unnamed.DependencyFactory
import unnamed.FieldState
import unnamed.LocalDataManagerFactory
import unnamed.Modifier2
import unnamed.Navigator
import unnamed.PracticeTimerFactory
import unnamed.SurfaceModifiers
import unnamed.SwitchingProvider
import unnamed.ViewModelDependencyFactory
import unnamed.ViewModelMapFactory
import unnamed.ViewModelProvider
import unnamed.ViewModelProviderFactory

internal class EnterNameFragment : ComposeFragment<EnterNameViewModel>() {

    @Composable
    override fun Content(modifier: Modifier2) {
        ComposeContentView()
    }

    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun injectDependencies(app: App) {
        val component = app.component.self

        // A new set of factories is built on each call. localDataManagerProvider is shared by
        // several of them.
        fun getViewModelMapManager(): ViewModelMapFactory {
            val userGatewayProvider = component.userGatewayProvider
            val practiceTimerFactory =
                PracticeTimerFactory(userGatewayProvider, component.practiceRepositoryProvider, 24)
            val localDataManagerProvider = component.localDataManagerProvider
            val localDataManagerFactory = LocalDataManagerFactory(localDataManagerProvider, 13)
            val dependencyFactory =
                DependencyFactory(practiceTimerFactory, component.schedulersProvider, 16)
            val switchingProvider = SwitchingProvider(
                component.remoteConfigProvider,
                component.subscriptionStatusProvider,
                component.subscriptionOffersProvider,
                localDataManagerProvider,
                4
            )
            val viewModelFactory =
                ViewModelDependencyFactory(localDataManagerProvider, dependencyFactory, switchingProvider, 14)
            return ViewModelMapFactory(
                localDataManagerProvider,
                userGatewayProvider,
                component.analyticsProvider,
                practiceTimerFactory,
                localDataManagerFactory,
                viewModelFactory,
                component.locationProvider,
                1
            )
        }

        // The map has a single entry keyed by EnterNameViewModel, so createViewModel must request
        // exactly that class.
        fun getViewModelFactory(): ViewModelProviderFactory {
            return ViewModelProviderFactory(
                ImmutableMap.of(
                    EnterNameViewModel::class.java,
                    getViewModelMapManager()
                )
            )
        }

        viewModelProviderFactory = getViewModelFactory()
        // These casts throw ClassCastException if a provider returns any other type.
        analytics = component.analyticsProvider.get() as AnalyticsImpl
        bottomNavVisibilityController = component.navigatorProvider.get() as Navigator
        appLanguageController = AppLanguagesManager(
            localDataManager = component.localDataManagerProvider.get() as AppDataStore,
            userGateway = component.createUserGateway(),
            authService = component.createAuthDataSource(),
            application = component.app,
            updateOnboardingInfoUseCase = UpdateOnboardingInfoUseCase(component.localDataManagerProvider.get() as AppDataStore),
            subscription = component.createSubscriptionUseCase()
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {

        return viewModelProvider.get(EnterNameViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()
        // A root destination gets no back handler here and calls onFragmentCreated instead.
        // Otherwise system back goes to viewModel.onClickBack.
        if (isRootDestination()) {
            onFragmentCreated()
        } else {
            setOnBackPressed { viewModel.onClickBack() }
        }
    }

    @Composable
    fun ComposeContentView() {
        // remember keeps one FieldState across recompositions. The focus request below then
        // targets the same instance that NameScreen received.
        val nameFieldState: FieldState = remember { FieldState() }
        val focusRequester = o.i.current
        // Unlike onClickBack, this leaves walkingVisible unchanged, so the focus branch below is
        // not switched.
        val onBack = { viewModel.navigateBack(null) }
        // walkingVisible is set to false before navigating, so the branch below clears focus
        // instead of refocusing the field while the screen leaves.
        val onClickBack: () -> Unit = {
            viewModel.walkingVisible.value = false
            viewModel.navigateBack(null)
        }

        // ------------- UI state -------------
        val titleAlpha by viewModel.titleAlpha.collectAsStateWithLifecycle()
        val titleOffset by viewModel.titleOffsetY.collectAsStateWithLifecycle()
        val descAlpha by viewModel.descAlpha.collectAsStateWithLifecycle()
        val descOffset by viewModel.descOffsetY.collectAsStateWithLifecycle()
        // These are passed to NameScreen as State objects rather than unwrapped values, so the
        // current value is read where NameScreen uses it.
        val name = viewModel.nameInput.collectAsStateWithLifecycle()
        val onNameChanged = viewModel::onNameChanged
        val nameError by viewModel.nameError.collectAsStateWithLifecycle()
        val nameValid = viewModel.isNameValid.collectAsStateWithLifecycle()

        val onClickNext = viewModel::onClickNext
        val isLoading = viewModel.isLoading.collectAsStateWithLifecycle()
        // ------------- UI -------------
        SurfaceModifiers.NameScreen(
            modifier = null,
            onBack = onBack,
            fieldState = nameFieldState,
            onClickBack = onClickBack,
            titleAlpha = titleAlpha,
            titleOffsetY = titleOffset,
            descAlpha = descAlpha,
            descOffsetY = descOffset,
            name = name,
            onNameChanged = onNameChanged,
            nameError = nameError,
            isNameValid = nameValid,
            onClickNext = onClickNext,
            isLoading = isLoading
        )

        // autofocus

        val canShow = viewModel.walkingVisible.collectAsStateWithLifecycle()

        // Focus follows walkingVisible. While it is true the field is asked for focus. While it is
        // false, focus is cleared on every recomposition that reaches this branch.
        if (canShow.value) {
            ComposeUtils2.launchEffect(Unit) {
                nameFieldState.requestFocus()
            }
        } else {
            focusRequester.clearFocus()
        }
    }
}
