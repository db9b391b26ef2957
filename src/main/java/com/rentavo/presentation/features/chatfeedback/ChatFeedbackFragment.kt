package com.rentavo.presentation.features.chatfeedback

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ChatFeedbackFragmentArgs
import unnamed.ComposeFragment
import unnamed.FeedbackEffect
import unnamed.FeedbackIntent
import unnamed.Navigator

class ChatFeedbackFragment : ComposeFragment<ChatFeedbackViewModel>() {
    private val args by navArgs<ChatFeedbackFragmentArgs>()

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
                    when (wrapper.effect) {
                        FeedbackEffect.OpenAppSettings -> startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${requireContext().packageName}".toUri()),
                        )
                        // The saved words and sign-in have no screen reached from here.
                        is FeedbackEffect.OpenSavedWords, FeedbackEffect.SignInRequired -> Unit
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
