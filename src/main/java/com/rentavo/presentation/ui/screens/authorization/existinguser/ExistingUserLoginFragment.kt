package com.rentavo.presentation.ui.screens.authorization.existinguser

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import javax.inject.Inject
import unnamed.ComposeFragment
import unnamed.ExistingUserLoginContent
import unnamed.ExistingUserLoginIntent
import unnamed.GoogleSignInConfig
import unnamed.LoadingIndicator
import unnamed.SignInContract
import unnamed.ViewModelResolver

class ExistingUserLoginFragment : ComposeFragment<ExistingUserLoginViewModel>() {

	override val hasTopBar = true
	override val hasBottomBar = true

	@Inject
	lateinit var navigator: GoogleSignInConfig

	/**
	 * Registered as a property initializer so the launcher exists before the fragment is created,
	 * which the result API requires. Every outcome is forwarded to the view model as an SsoResult
	 * intent.
	 */
	private val signInLauncher = registerForActivityResult(SignInContract()) { outcome ->
		viewModel.onIntent(ExistingUserLoginIntent.SsoResult(outcome))
	}

	@Composable
	override fun Content(modifier: Modifier) {
		val uiState by viewModel.state.collectAsStateWithLifecycle()

		Box(contentAlignment = Alignment.Center) {
			ExistingUserLoginContent(
				uiState = uiState,
				onIntent = viewModel::onIntent,
			)

			// Placed after the content so the indicator draws on top of it inside the Box.
			if (uiState.isLoading) {
				LoadingIndicator()
			}
		}
	}

	override val isBottomNavVisible: Boolean
		get() = false

	override fun inject(app: App) {
		app.appComponent.inject(this)
	}

	override fun createViewModel(viewModelProvider: ViewModelResolver) =
		viewModelProvider.get(ExistingUserLoginViewModel::class)

	@Inject
	lateinit var viewModelProvider: ViewModelResolver

	override fun setupViews() {
		super.setupViews()

		viewModel.onIntent(ExistingUserLoginIntent.Start)

		// Collection stops below STARTED and restarts on return. The flow replays its last event,
		// so each restart receives the most recent navigation event again.
		repeatOnLifecycleStarted {
			viewModel.navigationEvents2.collect { handleNavigationEvent(it) }
		}
	}
}
