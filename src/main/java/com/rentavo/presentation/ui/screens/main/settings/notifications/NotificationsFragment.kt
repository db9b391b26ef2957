/*
 * Hosts the notification-reminder settings screen in Compose and routes its events to
 * NotificationsViewModel. Content builds one permission launcher. It passes the results of that
 * launcher to the view model's signIn. It also hands the same launcher to the permission dialog
 * and to both opt-in callbacks, so every permission request ends in signIn. The screen and dialogs
 * take their state from view-model values, and the save notice shows while isSaving is true.
 * injectDependencies fills the view-model factory and other collaborators from the fragment
 * component.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.PermissionMessageDialog
import unnamed.PermissionsDialog
import unnamed.SettingsScreen
import unnamed.rememberMessages
import unnamed.rememberPermissionLauncher

internal class NotificationsFragment : ComposeFragment<NotificationsViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The second callback receives a permission key and whether it was granted. Both go to
        // signIn along with the activity, with empty lambdas for the last two arguments.
        val notificationLauncher = rememberPermissionLauncher(
            {},
            { key: String, keyValue: Boolean ->
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so the call is cancelled if the
                    // fragment is destroyed before it finishes.
                    viewModel.signIn(key, keyValue, requireActivity(), {}, {})
                }
            }
        )
        val context = LocalContext.current

        PermissionsDialog(
            messages = viewModel.permissionsDelegate.rememberMessages(),
            settingsHandler = { intent -> context.startActivity(intent) },
            getActivity = { requireActivity() },
            onDismissed = { viewModel.onPermissionDialogDismissed() },
            launcher = notificationLauncher
        )

        SettingsScreen(
            reminderTime = viewModel.reminderTime,
            isLoading = viewModel.isLoading,
            onPickerOpened = viewModel::showTimePicker,
            onConfirmClicked = viewModel::onConfirmClicked,
            onDismissed = viewModel::onTimePickerDismissed,
            onClickBack = viewModel::onClickBack,
            remindersEnabled = viewModel.remindersEnabled.value,
            onOptInConfirmed = {
                viewModel.onOptInConfirmed(requireActivity(), notificationLauncher)
            },
            pendingOptIn = viewModel.pendingToggle.value,
            onOptInDismissed = {
                viewModel.onOptInDismissed(requireActivity(), notificationLauncher)
            }
        )

        // Confirming, cancelling and dismissing all clear isSaving, so any way of closing the
        // dialog hides it.
        if (viewModel.isSaving.value)
            PermissionMessageDialog(
                message = { context.getString(R.string.save_reminder_notification_message) },
                isMessageDialog = true,
                onConfirmClicked = { hideSaveDialog() },
                onCancelled = { hideSaveDialog() },
                onDismiss = { hideSaveDialog() },
                null
            )
    }

    override fun injectDependencies(app: App) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): NotificationsViewModel =
        provider.get(NotificationsViewModel::class)

    override fun setupViews() {
        super.setupViews()

        repeatOnLifecycleStarted {
            viewModel.observeConfig()
        }
    }

    // Closes the save-reminder permission dialog.
    private fun hideSaveDialog() {
        // Content checks this value each time it composes, so setting it to false stops drawing
        // the dialog.
        viewModel.isSaving.value = false
    }

}
