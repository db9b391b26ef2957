package com.rentavo.presentation.ui.screens.authorization.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.OnboardingPreferences
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.ContentInsets
import unnamed.FragmentEventCollector
import unnamed.MapViewModelFactory
import unnamed.SignupFragmentArgs
import unnamed.SignupScreen
import unnamed.SignupStarted
import unnamed.SignupViewModelFactory
import unnamed.SingleDependencyFactory
import unnamed.TripleDependencyFactory
import unnamed.ViewModelResolver

internal class SignupFragment : ComposeFragment<SignupViewModel>() {
    /**
     * Set in injectDependencies; reading it earlier throws.
     */
    lateinit var viewModelHolder: ViewModelResolver

    private val navArgs by navArgs<SignupFragmentArgs>()

    override val hasToolbar: Boolean = true

    override val hasCustomBackHandling: Boolean = true

    /**
     * Always false, so the bottom navigation is hidden on this screen.
     */
    override val isBottomNavVisible: Boolean
        get() = false

    override fun injectDependencies(app: App) {
        val component = app.componentHolder().component
        val analyticsProvider = component.analyticsProvider
        val authUseCaseProvider = TripleDependencyFactory(
            component.sessionRepositoryProvider,
            component.userRepositoryProvider,
            analyticsProvider,
            2
        )
        val credentialProvider = SingleDependencyFactory(component.credentialManagerProvider, 25)
        val consentProvider = TripleDependencyFactory(
            component.apiServiceProvider,
            component.consentRepositoryProvider,
            component.dispatchersProvider,
            4
        )
        val signupViewModelProvider = SignupViewModelFactory(
            analyticsProvider,
            authUseCaseProvider,
            component.signupValidatorProvider,
            credentialProvider,
            consentProvider
        )
        // The map holds one entry, keyed by the SignupViewModel class.
        viewModelFactory = MapViewModelFactory(ImmutableMap.of(SignupViewModel::class.java, signupViewModelProvider))
        // Analytics is taken from the same provider the view model factory receives.
        analytics = component.analyticsProvider.get()
        screenHelper = component.screenHelperProvider.get()
        appLanguageController = AppLanguagesManager(
            component.preferencesManagerProvider.get(),
            component.languagesRepository(),
            component.localeManager(),
            component.application,
            OnboardingPreferences(component.preferencesManagerProvider.get()),
            component.remoteConfig()
        )
        viewModelHolder = ViewModelResolver(component.viewModelCreatorProvider.get())
    }

    override fun createViewModel(viewModelProvider: ViewModelResolver): SignupViewModel =
        viewModelProvider.resolve(SignupViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // The signup start is reported each time setupViews runs, carrying the source from the
        // navigation arguments.
        viewModel.onIntent(SignupStarted(navArgs.source))

        repeatOnLifecycleStarted(this) {
            viewModel.eventFlow.collect(FragmentEventCollector(this@SignupFragment, 24))
        }
    }

    @Composable
    override fun Content(insets: ContentInsets) {

        // collectAsStateWithLifecycle stops collecting while the fragment is below STARTED and
        // resumes with the current state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        SignupScreen(
            state,
            onIntent = viewModel::onIntent
        )
    }
}
