package com.rentavo.presentation.features.chatfeedback

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import unnamed.ChatFeedbackFragmentArgs
import unnamed.ComposeFragment
import unnamed.FeedbackEffect
import unnamed.FeedbackIntent
import unnamed.Navigator

class ChatFeedbackFragment : ComposeFragment<ChatFeedbackViewModel>() {
    private val args by navArgs<ChatFeedbackFragmentArgs>()

    // The microphone asked for when a recording starts without it (the view model's SignInRequired
    // reads the RECORD_AUDIO grant); granted, the recording starts.
    private val microphone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onIntent(FeedbackIntent.StartRecord)
    }

    // Opened over the lesson, as the chat is: the tabs' bar stays hidden (MainFlowDestinationListener's rule).
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        // Effects are collected only while the view lifecycle is at least STARTED.
        LaunchedEffect(Unit) {
            viewModel.effectsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { wrapper ->
                    // The flow replays its last effect to each new collection (the view back from the
                    // saved words or the settings, or the fragment made anew): an effect is handled once.
                    if (wrapper.handled) return@collect
                    wrapper.handled = true
                    when (val effect = wrapper.content) {
                        FeedbackEffect.OpenAppSettings -> startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${requireContext().packageName}".toUri()),
                        )
                        // The saved words screen of the main graph, on the words the effect carries.
                        is FeedbackEffect.OpenSavedWords -> findNavController().navigate(
                            R.id.allSavedWordsFragment,
                            bundleOf("words" to effect.words.toTypedArray()),
                        )
                        FeedbackEffect.SignInRequired -> microphone.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
        }
        // The feedback screen is always laid out left to right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ChatFeedbackScreen(state, viewModel::onIntent)
        }
    }

    override fun injectDependencies(app: App) {
        // Injected as the built feature fragments are.
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(factory: ViewModelProvider): ChatFeedbackViewModel {
        val chatFeedbackViewModel = factory[ChatFeedbackViewModel::class]
        // The view model gets its initial intent here, before composition reads its state;
        // feedbackArguments must be non-null or this throws.
        chatFeedbackViewModel.onIntent(FeedbackIntent.Initialise(args.feedbackArguments!!))
        return chatFeedbackViewModel
    }

    override fun onStop() {
        super.onStop()
        // Audio is reset on every stop, including when the app goes to the background.
        viewModel.resetAudio()
    }
}
