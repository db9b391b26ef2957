/*
 * Hosts the reminders onboarding screen as a Compose fragment with the bottom navigation hidden.
 * It wires a notification-permission launcher to the view model's delegate and shows the
 * delegate's dialogs. It also renders the reminder screen with state collected from the view
 * model's progress and busy flows. The view model factory and the other collaborators come from
 * the activity's fragment component.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders

import android.Manifest
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.DialogsContainer
import unnamed.Navigator
import unnamed.RemindersScreen
import unnamed.SetupReminderClickedEvent
import unnamed.rememberNotificationLauncher

class RemindersFragment : ComposeFragment<RemindsViewModelImpl>() {
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        val notificationLauncher =
            rememberNotificationLauncher({ Manifest.permission.POST_NOTIFICATIONS }) { permission: String, isGranted: Boolean ->
                lifecycleScope.launch {
                    val presenter = viewModel
                    val activity = requireActivity()
                    // A grant turns the reminders on; a denial stays in the handler's list for the dialog.
                    presenter.delegate.signIn(
                        permission,
                        isGranted,
                        activity,
                        { viewModel.allowNotifications() },
                        { viewModel.signOut() },
                    )
                }
            }
        val context = LocalContext.current
        DialogsContainer(
            viewModel.delegate.messages,
            { intent: Intent -> context.startActivity(intent) },
            this::requireActivity,
            viewModel::signOut,
            notificationLauncher,
        )
        RemindersScreen(
            viewModel.reminderTime,
            null,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            {
                // With the permission already held, the reminder is set up at once.
                notificationLauncher.launch(requireContext()) {
                    // The analytics event is sent before the view model acts on the click, so the
                    // click is counted whatever the setup then does.
                    viewModel.analyticsTracker.trackEvent(SetupReminderClickedEvent, null)
                    viewModel.onSetupReminderClicked()
                }
            },
            viewModel::onMaybeLaterClicked,
            !isRootDestination(),
            viewModel.progressBar.collectAsStateWithLifecycle(),
            viewModel.busy.collectAsStateWithLifecycle(),
        )
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Each provider result is cast to the type the base fragment expects, and a different type
        // fails with ClassCastException during injection.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The provider returns the instance already kept for this class in its store and asks the
     * factory only when none exists yet.
     */
    override fun createViewModel(provider: ViewModelProvider): RemindsViewModelImpl = provider.get(RemindsViewModelImpl::class)
}
