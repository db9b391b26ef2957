package com.rentavo.presentation.ui.screens.onboarding.reminders

import android.Manifest
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.setupSystemBars
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.ReminderPresenter
import unnamed.RemindersEffects
import unnamed.RemindersScreen
import unnamed.rememberNotificationLauncher

class RemindersFragment : ComposeFragment<ReminderPresenter>() {
    override val isBottomNavVisible: Boolean
        get() = false

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // The result is handled in lifecycleScope, so work still pending when the fragment is
        // destroyed is cancelled.
        val notificationLauncher =
            rememberNotificationLauncher({ Manifest.permission.POST_NOTIFICATIONS }) { permission: String, isGranted: Boolean ->
                lifecycleScope.launch {
                    // All RemindsViewModelImpl casts depend on createViewModel returning that
                    // class.
                    val presenter = viewModel
                    val activity = requireActivity()
                    (presenter as RemindsViewModelImpl).delegate.onPermissionResult(
                        permission,
                        isGranted,
                        activity,
                        { viewModel.onMaybeLaterClicked() },
                        { viewModel.onPermissionDialogDismissed() },
                    )
                }
            }
        val context = LocalContext.current
        // Toasts use the context captured during composition.
        RemindersEffects(
            (viewModel as RemindsViewModelImpl).delegate.messages,
            { messageRes: Int -> Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show() },
            this::requireActivity,
            viewModel::onPermissionDialogDismissed,
            notificationLauncher,
        )
        RemindersScreen(
            (viewModel as RemindsViewModelImpl).selectedReminder,
            null,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { notificationLauncher.launch(requireContext()) },
            viewModel::onMaybeLaterClicked,
            isOnboardingFlow(),
            (viewModel as RemindsViewModelImpl).isLoading.collectAsStateWithLifecycle(),
        )
    }

    override fun injectDependencies(app: App) {
        app.appComponent().graph.inject(this)
    }

    override fun onViewReady() {
        super.onViewReady()
        setupSystemBars()
    }

    override fun createViewModel(provider: ViewModelProvider): ReminderPresenter = provider.get(RemindsViewModelImpl::class)
}
