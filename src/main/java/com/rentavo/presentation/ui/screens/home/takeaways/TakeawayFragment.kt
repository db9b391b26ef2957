package com.rentavo.presentation.ui.screens.home.takeaways

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.FullScreenLoader
import unnamed.Navigator
import unnamed.PermissionsDialog
import unnamed.TakeawayNavArgs
import unnamed.TakeawayScreen
import unnamed.handleRecordingPermissionResult
import unnamed.rememberMessages
import unnamed.rememberPermissionLauncher

class TakeawayFragment : ComposeFragment<TakeawayViewModel>() {
    private val navArgs: TakeawayNavArgs by navArgs()

    @Composable
    override fun Content(modifier: Modifier) {
        // The permission result is handed to the view model together with the hosting activity.
        val recordingPermissionLauncher =
            rememberPermissionLauncher(
                {},
                { permission: String, isGranted: Boolean ->
                    lifecycleScope.launch {
                        // The handler runs in the fragment's lifecycle scope, so it is cancelled
                        // once the fragment's lifecycle is destroyed.
                        handleRecordingPermissionResult(viewModel, permission, isGranted, requireActivity(), {})
                    }
                },
            )
        // The permission dialogs are composed before the loading check, so they can still appear
        // while the full-screen loader is showing.
        RequestPermission(recordingPermissionLauncher)
        val takeaway = viewModel.takeawayInfoFlow.collectAsStateWithLifecycle()
        // While loading, only the loader is composed.
        if (viewModel.firstFlagFlow.collectAsStateWithLifecycle().value) {
            FullScreenLoader()
        } else {
            TakeawayScreen(
                takeaway = takeaway.value,
                isRecording = viewModel.isRecording.collectAsStateWithLifecycle().value,
                onSaveTakeawayClick = viewModel::onSaveTakeawayClick,
                onCloseClick = viewModel::onCloseClick,
                // The microphone is asked for first; once granted a tap starts a recording and the
                // next ends it.
                onRecordClick = { card ->
                    if (!viewModel.isSignedIn) recordingPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    else if (!viewModel.isRecording.value) StartRecordAction(this, card).invoke()
                    else CompleteRecordHandler(this).invoke(card)
                },
                onPairClick = { viewModel.playAudio(it.audioUrl) },
                onThumbUpClick = viewModel::onThumbUpClick,
                onThumbDownClick = viewModel::onThumbDownClick,
                onPhrasalVerbClick = viewModel::onPhrasalVerbClick,
                onExampleWordClick = viewModel::onExampleWordClick,
            )
        }
    }

    override fun injectDependencies(app: App) {
        // The view model factory comes from the activity-scoped graph. Analytics and the navigator
        // come from the app component behind it.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(factory: ViewModelProvider): TakeawayViewModel {
        val takeawayViewModel = factory[TakeawayViewModel::class]
        // The navigation arguments are copied into the view model before it is returned, so it
        // starts out knowing which lesson and takeaway it was opened for (and loads that takeaway).
        takeawayViewModel.firstTextFlow.value = navArgs.lessonId
        takeawayViewModel.secondTextFlow.value = navArgs.takeawayId
        return takeawayViewModel
    }

    override fun onStop() {
        super.onStop()
        // Stop any audio still playing, and a recording running, when the screen leaves the foreground.
        viewModel.playbackSessionHolder.stop()
        viewModel.onScreenStopped()
    }

    @Composable
    fun RequestPermission(recordingPermissionLauncher: ActivityResultLauncher<String>) {
        val context = LocalContext.current
        // The settings action opens this app's details page, built with the "package" scheme and
        // the app's own package name, where the user can grant a denied permission.
        PermissionsDialog(
            viewModel.rememberMessages(),
            { _: Intent ->
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ),
                )
            },
            this::requireActivity,
            { viewModel.messages.clear() },
            recordingPermissionLauncher,
        )
    }
}
