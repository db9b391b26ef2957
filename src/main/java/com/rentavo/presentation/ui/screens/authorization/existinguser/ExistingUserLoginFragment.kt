/*
 * Shows the returning-user login screen in Compose, forwards its UI intents to the view model and
 * carries out the view model's one-off events by launching Google sign-in or an SSO custom tab.
 * setupViews sends Start, then collects loginEvents while the fragment is started, marking each
 * event handled before acting on it. Results of both launches come back through the registered
 * launchers as further intents, so the view model owns every decision. googleSignInConfig must be
 * set in injectDependencies before a Google event arrives.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import android.content.ActivityNotFoundException
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.EventWrapper
import unnamed.ExistingUserLoginContent
import unnamed.ExistingUserLoginIntent
import unnamed.GoogleSignInConfig
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.SignInContract
import unnamed.SsoCustomTabOutcome

class ExistingUserLoginFragment : ComposeFragment<ExistingUserLoginViewModel>() {

	override fun hasToolbar() = true

	/** Set in injectDependencies; Google's sign-in client is made from it. */
	lateinit var googleSignInConfig: GoogleSignInConfig

	/**
	 * Registered as a field, as the Activity Result API requires registration before the fragment
	 * starts; the custom tab's outcome is passed back unchanged as SsoResult.
	 */
	private val signInLauncher = registerForActivityResult(SignInContract()) { outcome ->
		viewModel.onIntent(ExistingUserLoginIntent.SsoResult(outcome))
	}

	/** Google's sign-in: its id token, or the failure, goes to the view model. */
	private val googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		try {
			// getResult throws ApiException when the sign-in failed or was cancelled, which the
			// catch below turns into AuthFailed.
			val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
			// A null id token is not treated as a failure here; it is still sent on as
			// GoogleTokenReceived.
			viewModel.onIntent(ExistingUserLoginIntent.GoogleTokenReceived(account.idToken.orEmpty()))
		} catch (error: ApiException) {
			viewModel.onIntent(ExistingUserLoginIntent.AuthFailed(error))
		}
	}

	@Composable
	override fun Content(modifier: Modifier) {
		// Recomposes on each state change, collecting only while the lifecycle is at least
		// STARTED.
		val uiState by viewModel.state.collectAsStateWithLifecycle()

		Box(contentAlignment = Alignment.Center) {
			ExistingUserLoginContent(
				uiState = uiState,
				onIntent = viewModel::onIntent,
			)

			// Drawn centred over the content while the view model has isLoading set around Google
			// and SSO work.
			if (uiState.isLoading) {
				LoadingIndicator()
			}
		}
	}

	override fun isBottomNavVisible() = false

	override fun injectDependencies(app: App) {
		// As the start screens inject, and the Google sign-in options over the app's context.
		val component = app.getFragmentComponent(requireActivity())
		viewModelProviderFactory = component.buildViewModelFactoryMap()
		analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
		bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
		appLanguageController = component.createAppLanguagesManager()
		googleSignInConfig = GoogleSignInConfig(app)
	}

	override fun createViewModel(viewModelProvider: ViewModelProvider) =
		viewModelProvider.get(ExistingUserLoginViewModel::class)

	override fun setupViews() {
		super.setupViews()

		// Start loads the stored last-login hint into state; it is sent before event collection
		// begins below.
		viewModel.onIntent(ExistingUserLoginIntent.Start)

		// Collection stops below STARTED and restarts on return. The flow replays its last event,
		// so each restart receives the most recent event again; one already handled is skipped.
		repeatOnLifecycleStarted {
			viewModel.loginEvents.collect { handleNavigationEvent(it) }
		}
	}

	private fun handleNavigationEvent(wrapper: EventWrapper<ExistingUserLoginEvent>) {
		if (wrapper.handled) return
		wrapper.handled = true
		when (val event = wrapper.content) {
			// A fresh Google client is built from googleSignInConfig on each request.
			ExistingUserLoginEvent.RequestGoogleSignIn ->
				googleSignInLauncher.launch(GoogleSignIn.getClient(requireContext(), googleSignInConfig.signInOptions).signInIntent)

			is ExistingUserLoginEvent.LaunchSsoCustomTab -> try {
				signInLauncher.launch(event.url)
			} catch (error: ActivityNotFoundException) {
				viewModel.onIntent(ExistingUserLoginIntent.SsoResult(SsoCustomTabOutcome.Failed))
			}
		}
	}
}
