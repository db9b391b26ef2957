/*
 * Sets up the app's single main screen: it wires the view models' dependencies by hand from the
 * application component, inflates and checks the layout, and starts the navigation graph.
 * Lifecycle-bound flows turn slices of the view model's UI state into window changes: locale, a
 * force-update dialog, and the SSO loading overlay and error dialog. One-off events from the view
 * model go to an effect collector. Lifecycle callbacks go to the view model as intents (new
 * intent, resume, pause). It also owns the result launcher for the model pack's confirmation
 * dialog, handing it to the loader in onCreate and taking it back in onDestroy.
 */
package com.rentavo.presentation.ui.screens

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.data.gateway.ActivateUserSessionGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.presentation.AppLaunchCoordinator
import com.rentavo.app.R
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.dynamic_feature.Assigned
import com.rentavo.dynamic_feature.ModelPackError
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel
import java.util.Objects
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityEffectCollector
import unnamed.ActivityMainBinding
import unnamed.AggregateProvider
import unnamed.AppLog
import unnamed.BaseActivity
import unnamed.ChainedProvider
import unnamed.CombinedProvider
import unnamed.DependencyFactory2
import unnamed.DependencyProvider
import unnamed.CreateEvent
import unnamed.ErrorDialogContent
import unnamed.ErrorReporter
import unnamed.InjectingViewModelFactory
import unnamed.NewIntentReceived
import unnamed.MainComposables
import unnamed.ResumeIntent
import unnamed.NavigationSupport
import unnamed.PairedProvider
import unnamed.QuadProvider
import unnamed.ProviderCombiner
import unnamed.ProviderFactory4
import unnamed.ProviderFactory6
import unnamed.ModelPackFailed
import unnamed.SecondaryAggregateProvider
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.composetheme.CustomTheme
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import javax.inject.Provider
import unnamed.PauseIntent
import androidx.viewbinding.ViewBindings
import unnamed.withLocale

class MainActivity : BaseActivity() {

	/**
	 * Assigned in initDependencies before super.onCreate and used only there to obtain the view
	 * models.
	 */
	lateinit var viewModelProviderFactory: InjectingViewModelFactory
	/**
	 * Null until initDependencies has run past super.onCreate; every later use goes through !!, so
	 * touching it earlier throws.
	 */
	var viewModel: MainViewModel? = null
	lateinit var analytics: AnalyticsImpl
	lateinit var visemesApiInitializer: VisemesFeatureLoaderImpl
	lateinit var modelPackConfirmation: ModelPackLoaderImpl
	lateinit var binding: ActivityMainBinding

	/**
	 * Set from outside; onStop runs it after the pause intent, and onDestroy clears it together
	 * with onStartCallback.
	 */
	var onStopCallback: (() -> Unit)? = null
	var onStartCallback: (() -> Unit)? = null
	/** Set by the chat screen while it is shown: the dialog manager's custom content and a promotion open its paywall. */
	var sendCustomContentToDialogManagerCallback: (() -> Unit)? = null
	var showPromotionDialogIfAvailable: (() -> Unit)? = null
	/**
	 * Public switch read by onWindowFocusChanged; while false, regaining focus leaves the window's
	 * inset handling as it is.
	 */
	var applyEdgeToEdgeOnFocus = true
	/**
	 * Starts true and is set true in onResume and false in onStop, so it stays true through the
	 * gap between onPause and onStop.
	 */
	var isForeground = true

	/**
	 * Registered as a field initializer, so registration happens while the activity is
	 * constructed, before it starts, as the result API requires.
	 */
	val activityResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
			// The asset pack's confirmation dialog: a refusal marks the pack rejected, so the next
			// fetch offers the dialog again instead of downloading.
			if (result.resultCode != Activity.RESULT_OK) {
				// The field is lateinit, but results are delivered to a created activity, by which
				// point initDependencies has assigned it.
				val loader = this.modelPackConfirmation
				// copy keeps the rest of the loader state and replaces only the pack state and the
				// shown flag.
				loader.state.value = loader.state.value.copy(
					state = ModelPackFailed(ModelPackError.UserRejected("User rejected installation", null)),
					confirmationShown = false,
				)
			}
		}

	/**
	 * Called from onCreate and again on each focus gain; the content is laid out behind the system
	 * bars, so screens must handle insets themselves.
	 */
	fun configureEdgeToEdge() {
		WindowCompat.setDecorFitsSystemWindows(window, false)
		// The system bars' edge-to-edge styling with the library's defaults.
		enableEdgeToEdge()
	}

	/**
	 * Valid only after setContentView, since the fragment is looked up by id; a missing or
	 * differently typed fragment makes the cast throw.
	 */
	fun getNavController() = (getSupportFragmentManager().findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

	/**
	 * Despite its name, this also runs super.onCreate and sets the content view. The injected
	 * fields are assigned before the framework's creation step, and the view model is requested
	 * only after it. On a recreate, ViewModelProvider returns the instance already kept for this
	 * activity.
	 */
	fun initDependencies(savedInstanceState: Bundle?) {
		// Every dependency below comes from this component; each cast throws if the component
		// supplies a different class.
		val appComponent = (this.getApplicationContext() as App).component.self

		// A lambda Provider builds a new object on every get(), so each request yields a fresh
		// coordinator.
		val linkedProvider = Provider { AppLaunchCoordinator(appComponent.appStateProvider.get() as ActivateUserSessionGatewayImpl, appComponent.appScope.get() as App) }
		val pairedProvider = Provider { AppLaunchCoordinator(appComponent.vocabularyProvider.get() as OnboardingGateway, appComponent.lessonRepositoryProvider.get() as GetDeviceConfigUseCase) }
		val coreSingleProvider = Provider { UpdateOnboardingInfoUseCase(appComponent.localDataManagerProvider.get() as AppDataStore) }
		val corePairProvider = PairedProvider(appComponent.localDataManagerProvider, appComponent.practiceProvider, 0)
		val coreCompositeProvider = ProviderFactory4(
			appComponent.localDataManagerProvider,
			appComponent.practiceProvider,
			appComponent.audioPlayerProvider,
			appComponent.appScope,
			corePairProvider,
			coreSingleProvider,
			3,
		)
		val taggedProvider = DependencyProvider(appComponent.tokenStoreProvider, 22)
		val tripleProvider = ProviderCombiner(appComponent.reviewProvider, appComponent.locationProvider, appComponent.listenerRegistry, 2)
		val chainedProvider = ChainedProvider(taggedProvider, tripleProvider, appComponent.codeVerifierStoreProvider, 7)
		val sharedTripleProvider = ProviderCombiner(appComponent.reviewProvider, appComponent.tokenStoreProvider, appComponent.localDataManagerProvider, 27)
		val quadProvider = QuadProvider(sharedTripleProvider, appComponent.localDataManagerProvider, appComponent.reviewProvider, appComponent.ssoLoginFeatureProvider)
		val aggregateProvider = AggregateProvider(
			linkedProvider,
			appComponent.listenerRegistry,
			appComponent.reviewProvider,
			pairedProvider,
			coreCompositeProvider,
			appComponent.routerProvider,
			appComponent.loggedInSchedulerProvider,
			appComponent.modelProvider,
			chainedProvider,
			appComponent.codeVerifierStoreProvider,
			quadProvider,
		)
		val coupledProvider = DependencyFactory2(appComponent.audioCodecProvider, appComponent.jsonProvider, 5)
		val secondaryLinkProvider = CombinedProvider(appComponent.themeHolder, appComponent.jsonProvider, 5)
		val secondaryTaggedProvider = DependencyProvider(appComponent.buildConfigProvider, 16)
		val secondaryQuadProvider = ProviderFactory6(
			appComponent.buildConfigProvider,
			appComponent.sessionProvider,
			appComponent.vocabularyProvider,
			appComponent.localDataManagerProvider,
			12,
		)
		val secondaryAggregateProvider = SecondaryAggregateProvider(
			coupledProvider,
			secondaryLinkProvider,
			appComponent.localDataManagerProvider,
			secondaryTaggedProvider,
			secondaryQuadProvider,
			appComponent.listenerRegistry,
			appComponent.eventHubGateway,
		)
		// The factory gets a map from each view model class to the provider that builds it;
		// MainViewModel and MessageTranslateViewModel are the two keys.
		this.viewModelProviderFactory = InjectingViewModelFactory(
			ImmutableMap.of(
				MainViewModel::class.java, aggregateProvider,
				MessageTranslateViewModel::class.java, secondaryAggregateProvider,
			)
		)

		this.analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
		this.visemesApiInitializer = appComponent.storeProvider.get() as VisemesFeatureLoaderImpl
		this.modelPackConfirmation = appComponent.modelPackLoaderProvider.get() as ModelPackLoaderImpl

		super.onCreate(savedInstanceState)

		this.viewModel = ViewModelProvider(this, this.viewModelProviderFactory)[MainViewModel::class]

		// Inflated with no parent and not attached, so the root's own layout params are not
		// applied until setContentView.
		val inflatedView = this.getLayoutInflater().inflate(R.layout.activity_main, null, false)

		// Tracks the id of the first required view that could not be found
		var missingViewId = R.id.navHostFragment
		val navHostFragment = ViewBindings.findChildViewById<View>(inflatedView, R.id.navHostFragment) as FragmentContainerView?
		if (navHostFragment != null) {
			missingViewId = R.id.ssoErrorDialog
			val errorDialog = ViewBindings.findChildViewById<View>(inflatedView, R.id.ssoErrorDialog) as ComposeView?
			if (errorDialog != null) {
				missingViewId = R.id.ssoSignInLoadingOverlay
				val loadingOverlay = ViewBindings.findChildViewById<View>(inflatedView, R.id.ssoSignInLoadingOverlay) as ComposeView?
				if (loadingOverlay != null) {
					// On success the root is taken as a FrameLayout and the binding holds the two
					// Compose views that onCreate fills and shows later.
					val layout = inflatedView as FrameLayout
					this.binding = ActivityMainBinding(layout, errorDialog, loadingOverlay)
					this.setContentView(layout)
					return
				}
			}
		}

		// Example: if navHostFragment is found but ssoErrorDialog is not, missingViewId still
		// holds ssoErrorDialog, and its full resource name goes into the failure message.
		val missingViewName = inflatedView.getResources().getResourceName(missingViewId)
		ErrorReporter.fail("Missing required view with ID: " + missingViewName)
	}

	/**
	 * Request-code results from the older result path go to the visemes API; the model pack dialog
	 * uses activityResultLauncher instead.
	 */
	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		this.visemesApiInitializer.api.handleActivityResult(requestCode, resultCode)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Any orientation but portrait makes the activity request portrait again, so the screen
		// returns to portrait.
		if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		// Must run first: it creates the view model and the binding that every following step
		// uses.
		this.initDependencies(savedInstanceState)
		(this.modelPackConfirmation as ModelPackLoaderImpl).confirmationDialog = this.activityResultLauncher
		// requireNonNull throws if the launching intent is null; the first intent is always
		// reported with the launched status.
		this.viewModel!!.onIntent(NewIntentReceived(Objects.requireNonNull<Intent>(this.getIntent()), AnalyticsEvent.AppStatus.launched))
		this.viewModel!!.onIntent(CreateEvent)
		val navController = this.getNavController()
		// Setting the graph here needs the content view from initDependencies, because the nav
		// host is found inside it.
		navController.setGraph(R.navigation.initial_nav_graph)
		this.configureEdgeToEdge()

		// Start lifecycle-scoped coroutines
		this.viewModel!!.uiState.map { it.locale }.distinctUntilChanged()
			.flowWithLifecycle(this.lifecycle, Lifecycle.State.CREATED)
			// The activity's resources and window take the language at once, without a restart.
			.onEach { locale -> withLocale(locale) }
			.launchIn(this.lifecycleScope)

		// Collection stops on stop and restarts on start, and the restarted collection sees the
		// current value again. The tag check then keeps a second dialog from stacking on one still
		// shown. A false value does nothing, so an open dialog is not dismissed here.
		this.viewModel!!.uiState.map { it.isForceUpdateVisible }.distinctUntilChanged()
			.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
			.onEach({ shouldForceUpdate: Boolean ->
				if (shouldForceUpdate) {
					val dialog = ForceUpdateDialogFragment()
					val tag = dialog.dialogTag
					val fragmentManager = getSupportFragmentManager()
					// show can throw once state is saved; the error is logged and the dialog is
					// skipped.
					try {
						if (fragmentManager.findFragmentByTag(tag) == null) {
							dialog.show(fragmentManager, tag)
						}
					} catch (e: Exception) {
						AppLog.error(e)
					}
				}
			})
			.launchIn(this.lifecycleScope)

		this.viewModel!!.uiState.map { it.isSsoSignInInProgress }.distinctUntilChanged()
			.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
			.onEach({ isLoading: Boolean ->
				val loadingOverlay = binding.ssoSignInLoadingOverlay as ComposeView
				// 0 and 8 are View.VISIBLE and View.GONE.
				loadingOverlay.setVisibility(if (isLoading) 0 else 8)

				// While loading, focus is cleared and the soft keyboard hidden, so no field keeps
				// input under the overlay.
				if (isLoading) {
					val currentFocus = this@MainActivity.currentFocus
					if (currentFocus != null) {
						currentFocus.clearFocus()
					}
					val window = this@MainActivity.window
					val view = this@MainActivity.window.getDecorView()
					// The insets controller picks its implementation for the running API level.
					val insetsController = WindowCompat.getInsetsController(window, view)
					insetsController.hide(WindowInsetsCompat.Type.ime())
				}
			})
			.launchIn(this.lifecycleScope)

		this.viewModel!!.uiState.map { it.ssoError != null }.distinctUntilChanged()
			.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
			.onEach({ showErrorDialog: Boolean ->
				val errorDialog = binding.ssoErrorDialog as ComposeView
				// Only the visibility follows the error here; the dialog's content reads the error
				// itself from the state.
				errorDialog.setVisibility(if (showErrorDialog) 0 else 8)
			})
			.launchIn(this.lifecycleScope)

		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// The collector runs only while started; it is cancelled on stop and started again
				// on the next start.
				this@MainActivity.viewModel!!.eventFlow.collect(ActivityEffectCollector(this@MainActivity))
			}
		}

		val loadingComposeView = this.binding.ssoSignInLoadingOverlay as ComposeView
		// The composition is disposed when the view tree's lifecycle owner, this activity, is
		// destroyed.
		loadingComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		loadingComposeView.setContent { CustomTheme { MainComposables.LoadingOverlay() } }

		val errorComposeView = this.binding.ssoErrorDialog as ComposeView
		errorComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		errorComposeView.setContent {
			val state by this.viewModel!!.uiState.collectAsState()
			// Dialog actions are passed straight to the view model as intents through the bound
			// onIntent reference.
			CustomTheme { ErrorDialogContent(state.ssoError, this.viewModel!!::onIntent) }
		}
	}

	public override fun onDestroy() {
		super.onDestroy()
		val modelPackLoader = this.modelPackConfirmation as ModelPackLoaderImpl
		val stateFlow = modelPackLoader.state
		// The launcher is cleared only if the loader still holds this instance's launcher, so one
		// that another MainActivity assigned since stays in place.
		if (modelPackLoader.confirmationDialog === this.activityResultLauncher) {
			modelPackLoader.confirmationDialog = null

			val state = stateFlow.value
			// The launcher dies with this activity, so a pending Assigned confirmation is marked
			// not shown and can be offered again.
			if (state.state == Assigned && state.confirmationShown) {
				stateFlow.value = state.copy(confirmationShown = false)
			}
		}
		this.analytics.flush()
		// Drops the callbacks set from outside so they are not run or kept after destruction.
		this.onStartCallback = null
		this.onStopCallback = null
	}

	public override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Example: an intent arriving while the activity is stopped comes before onResume, when
		// isForeground is still false, so it is reported as background.
		val status = if (this.isForeground) AnalyticsEvent.AppStatus.foreground else AnalyticsEvent.AppStatus.background
		this.viewModel!!.onIntent(NewIntentReceived(intent, status))
	}

	public override fun onResume() {
		super.onResume()
		this.isForeground = true
	}

	public override fun onStart() {
		super.onStart()
		// Navigation is bound again on every start.
		// The destinations the app comes back on go to the view model (session check, recording).
		NavigationSupport.bindNavigation(this, this.getNavController()) { destinations ->
			this.viewModel!!.onIntent(ResumeIntent(destinations))
		}
		this.onStartCallback?.invoke()
	}

	public override fun onStop() {
		super.onStop()
		// The pause intent goes out before isForeground turns false, so it is sent while the flag
		// is still true.
		this.viewModel!!.onIntent(PauseIntent)
		this.onStopCallback?.invoke()
		this.isForeground = false
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		// Edge-to-edge is applied again each time the window regains focus, unless
		// applyEdgeToEdgeOnFocus has been cleared.
		if (hasFocus && this.applyEdgeToEdgeOnFocus) {
			this.configureEdgeToEdge()
		}
	}

	companion object {
		const val defaultIndex = 0
	}
}
