/*
 * Shows one daily word card in a Compose fragment. Dependencies come from the app's fragment
 * component, and the view model is created and asked to load the word passed in the navigation
 * arguments. The content then observes the view model's word, audio and busy flows. While busy it
 * draws a shimmer placeholder; otherwise it renders the word card with fixed display flags,
 * routing taps to the view model's audio handler and back-navigation.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.DailyWordView
import unnamed.MyDailyWordFragmentArgs
import unnamed.MyDailyWordViewModel
import unnamed.Navigator
import unnamed.ShimmerLoading

class MyDailyWordFragment : ComposeFragment<MyDailyWordViewModel>() {
    /**
     * Resolved lazily, so the arguments are only read when createViewModel asks for the word.
     */
    private val navArgs by navArgs<MyDailyWordFragmentArgs>()

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        with(fragmentComponent.appComponent) {
            // Both casts throw ClassCastException during injection if the provider returns a
            // different type.
            analytics = listenerRegistry.get() as AnalyticsImpl
            bottomNavVisibilityController = crashReporterProvider.get() as Navigator
        }
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): MyDailyWordViewModel {
        // apply runs on every call, so loadDailyWord is invoked even when the provider hands back
        // an existing instance.
        return viewModelProvider[MyDailyWordViewModel.Impl::class].apply {
            loadDailyWord(navArgs.word)
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val dailyWord by viewModel.dailyWord.collectAsState()
        // Lifecycle-aware collection starting from an empty string until the flow emits.
        val audioBase64 by viewModel.audioBase64.collectAsStateWithLifecycle("")
        val busy by viewModel.busy.collectAsState()

        // The card is not composed at all while busy, so its state is rebuilt each time loading
        // finishes.
        if (busy) {
            ShimmerLoading()
        } else {
            // Flip, stage-up and token are fixed here, and back-card taps do nothing.
            DailyWordView(
                studentDailyWord = dailyWord,
                userToken = null,
                stageUp = false,
                baseGradient = listOf(
                    ColorConstants.gradientStart,
                    Color.Unspecified,
                ),
                isVisible = true,
                isFlipped = false,
                onCardClicked = viewModel::onWordAudioClicked,
                onBackCardClicked = {},
                onAllDailyWordsClicked = findNavController()::navigateUp,
                audioBase64 = audioBase64,
            )
        }
    }
}
