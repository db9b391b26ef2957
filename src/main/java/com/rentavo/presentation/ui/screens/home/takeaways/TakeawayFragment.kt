package com.rentavo.presentation.ui.screens.home.takeaways

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import kotlinx.coroutines.launch
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.BaseViewModel
import unnamed.FullScreenLoader
import unnamed.HandleActivityEvent
import unnamed.Modifier2
import unnamed.PermissionDialogs
import unnamed.PermissionLauncher
import unnamed.TakeawayNavArgs
import unnamed.TakeawayScreen
import unnamed.ViewModelResolver
import unnamed.collectStateValue
import unnamed.handleRecordingPermissionResult
import unnamed.rememberRecordingPermissionLauncher

class TakeawayFragment : BaseComposeFragment<TakeawayViewModel>() {
    private val navArgs: TakeawayNavArgs by navArgs()

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        // The permission result is handed to the view model together with the hosting activity.
        val recordingPermissionLauncher =
            rememberRecordingPermissionLauncher(
                {},
                { permission: String, isGranted: Boolean ->
                    lifecycleScope.launch {
                        // The handler runs in the fragment's lifecycle scope, so it is cancelled
                        // once the fragment's lifecycle is destroyed.
                        handleRecordingPermissionResult(viewModel, permission, isGranted, requireActivity())
                    }
                },
            )
        // The permission dialogs are composed before the loading check, so they can still appear
        // while the full-screen loader is showing.
        RequestPermission(recordingPermissionLauncher)
        // The takeaways are passed on as State rather than as a value, so the screen reads the
        // current value itself. voicePractice is passed the same way.
        val categories = viewModel.takeaways.collectAsStateWithLifecycle()
        // While loading, only the loader is composed, and none of the screen's state below is
        // collected.
        if (collectStateValue(viewModel.isLoading)) {
            FullScreenLoader()
        } else {
            TakeawayScreen(
                takeaways = categories,
                onSaveTakeawayClick = viewModel::onSaveTakeawayClick,
                onCloseClick = viewModel::onCloseClick,
                title = viewModel.title.collectAsStateWithLifecycle().value,
                isThumbUpSelected = viewModel.isThumbUpSelected.collectAsStateWithLifecycle().value,
                isThumbDownSelected = viewModel.isThumbDownSelected.collectAsStateWithLifecycle().value,
                isWordAudioPlaying = viewModel.isWordAudioPlaying.collectAsStateWithLifecycle().value,
                onThumbUpClick = viewModel::onThumbUpClick,
                onThumbDownClick = viewModel::onThumbDownClick,
                onWordAudioClick = viewModel::onWordAudioClick,
                onPhrasalVerbSaveClick = viewModel::onPhrasalVerbSaveClick,
                onPracticeAudioClick = viewModel::onPracticeAudioClick,
                onPracticeUserAudioClick = viewModel::onPracticeUserAudioClick,
                isPracticeActive = viewModel.isPracticeActive.collectAsStateWithLifecycle().value,
                onUserRecordingClick = viewModel::onPracticeUserAudioClick,
                currentPlayback = viewModel.currentPlayback.collectAsStateWithLifecycle().value,
                onTogglePlayback = viewModel::onTogglePlayback,
                practiceState = viewModel.practiceState.collectAsStateWithLifecycle().value,
                onSaveExampleWordClick = viewModel::onSaveExampleWordClick,
                onPairAudioClick = viewModel::onPairAudioClick,
                voicePractice = viewModel.voicePractice.collectAsStateWithLifecycle(),
                onRecordClick = { text: String ->
                    recordingPermissionLauncher.launch(requireActivity(), text)
                },
                onShowMessage = { message: String ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                },
                onDismissMessage = {},
            )
        }
        val snark = viewModel.activityEvent
        // The activity is passed as a function reference, so it is resolved only when an event is
        // handled.
        HandleActivityEvent(snark, this::requireActivity)
    }

    override fun inject(app: App) {
        // The view model factory and navigator come from the activity-scoped graph. Analytics and
        // the permission manager come from the app component behind it.
        val graph = app.activityComponent(requireActivity())
        viewModelProviderFactory = graph.viewModelFactory()
        val appGraph = graph.appComponent
        analyticsService = appGraph.analyticsProvider.get()
        audioPermissionManager = appGraph.audioPermissionManagerProvider.get()
        navigator = graph.navigator()
    }

    override fun initViewModel(provider: ViewModelResolver): BaseViewModel {
        val takeawayViewModel = provider.get(TakeawayViewModel::class)
        val takeawayId = navArgs.takeawayId
        val conversationId = navArgs.conversationId
        // The navigation arguments are copied into the view model before it is returned, so it
        // starts out knowing which takeaway and conversation it was opened for.
        takeawayViewModel.takeawayId.value = takeawayId
        takeawayViewModel.conversationId.value = conversationId
        return takeawayViewModel
    }

    override fun onStop() {
        super.onStop()
        // Pause any audio still playing when the screen leaves the foreground.
        viewModel.audioPlayer.state.value?.player?.pause()
    }

    @Composable
    fun RequestPermission(recordingPermissionLauncher: PermissionLauncher) {
        val context = LocalContext.current
        // The settings action ignores the permission string. It always opens this app's details
        // page, built with the "package" scheme and the app's own package name, where the user can
        // grant a denied permission.
        val deniedPermissions = viewModel.permissionState.deniedPermissions()
        PermissionDialogs(
            deniedPermissions,
            { _: String ->
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ),
                )
            },
            this::requireActivity,
            viewModel::onPermissionDialogDismissed,
            recordingPermissionLauncher,
        )
    }
}
