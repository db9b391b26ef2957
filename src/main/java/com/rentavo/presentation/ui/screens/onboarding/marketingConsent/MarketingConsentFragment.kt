/*
 * Shows the onboarding marketing-consent screen as a Compose fragment and wires its controls to
 * the view model. Dependencies come from the activity's fragment component, which also supplies
 * the view model factory. Content draws a permission dialog container above the screen. Accept
 * goes through the notification permission launcher, and its result reaches the view model's
 * delegate along with the accept and maybe-later callbacks. setupViews logs a screen event and
 * opens each string from the view model's event flow as a link.
 */
package com.rentavo.presentation.ui.screens.onboarding.marketingConsent

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.DialogsContainer
import unnamed.MarketingConsentScreen as MarketingConsentScreenEvent
import unnamed.Navigator
import unnamed.rememberNotificationLauncher

class MarketingConsentFragment : ComposeFragment<MarketingConsentViewModel>() {
    /**
     * ViewModelProvider.get returns the instance already held by the provider's store if one
     * exists, so this reuses a single view model rather than building a new one.
     */
    override fun createViewModel(provider: ViewModelProvider): MarketingConsentViewModel {
        return provider.get(MarketingConsentViewModel::class)
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Both casts throw ClassCastException if the provided object is not of the named type.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val notificationLauncher =
            rememberNotificationLauncher(
                { Manifest.permission.POST_NOTIFICATIONS },
                { permission: String, isGranted: Boolean ->
                    lifecycleScope.launch {
                        // The result is handled in lifecycleScope, so the work is cancelled if the
                        // fragment is destroyed first. A grant accepts; a denial stays in the
                        // handler's list for the dialog.
                        viewModel.delegate.signIn(
                            permission,
                            isGranted,
                            requireActivity(),
                            viewModel::onClickAccept,
                            viewModel::onClickMaybeLater,
                        )
                    }
                },
            )
        // The context is read during composition and captured by the settings callback, so the
        // settings intent starts from it.
        val context = LocalContext.current
        val permissionDelegate = viewModel.delegate

        // Keying remember on viewModel or this keeps the same method reference across
        // recompositions until that key changes.
        DialogsContainer(
            permissionAlertDialogState = permissionDelegate.messages,
            onOpenSettings = { intent: Intent -> context.startActivity(intent) },
            activityProvider = remember(this) { this::requireActivity },
            onDenied = remember(viewModel) { viewModel::signOut },
            notificationPermissionLauncher = notificationLauncher,
        )

        MarketingConsentScreen(
            null,
            clickBack = remember(viewModel) { viewModel::onClickBack },
            isRoot = remember(this) { this::isRootDestination },
            onboardingProgress = viewModel.progressBarState.collectAsStateWithLifecycle(),
            // Where the platform asks at run time, accepting asks for the permission first.
            onClickAccept = { notificationLauncher.launch(requireActivity(), viewModel::onClickAccept) },
            onClickMaybeLater = remember(viewModel) { viewModel::onClickMaybeLater },
            onClickPrivacyPolicy = remember(viewModel) { viewModel::onClickPrivacyPolicy },
        )
    }

    override fun setupViews() {
        super.setupViews()
        // The event is sent with null parameters each time setupViews runs.
        analytics.trackEvent(MarketingConsentScreenEvent.INSTANCE, null)
        repeatOnLifecycleStarted {
            // Events are handled one at a time in the order the flow emits them.
            viewModel.eventFlow.collect { event ->
                handleEvent(event)
            }
        }
        // A fragment at the root of the back stack reports creation.
        if (isRootDestination()) {
            BaseComposeFragment.onFragmentCreated(this)
        }
    }

    /** The privacy policy's link opens outside the app. */
    private fun handleEvent(link: String) {
        // Uri.parse does not validate the string, so the link is passed to the viewer exactly as
        // the view model emitted it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
