package com.rentavo.presentation.features.chatdailyword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.AudioBase64Ui
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppColors
import unnamed.ChatDailyWordFragmentArgs
import unnamed.ChatDailyWordViewModel
import unnamed.CoachChatScreenContent
import unnamed.ComposeFragment
import unnamed.DailyWordUseCaseFactory
import unnamed.DailyWordUseCaseHolder
import unnamed.DataManagerFactory
import unnamed.DataManagerUseCaseFactory
import unnamed.DefaultProviderFactory
import unnamed.DualProviderFactory
import unnamed.ScopedPairFactory
import unnamed.ViewModelFactory
import unnamed.ViewModelImplFactory
import unnamed.mf4
import unnamed.o76
import unnamed.qxa
import unnamed.s6

/**
 * Full-screen daily-word chat; the bottom navigation bar is hidden while it shows.
 */
class ChatDailyWordFragment : ComposeFragment<ChatDailyWordViewModel>() {

    override val isBottomNavVisible = false

    @Composable
    override fun Content(modifier: o76) = with(viewModel as ChatDailyWordViewModelImpl) {
        // Collection pauses while the lifecycle is below STARTED, so no state updates are drawn in
        // the background.
        val dailyWordState by uiState.collectAsStateWithLifecycle()
        val colors = listOf(AppColors.ChatBackground, AppColors.ChatBackground)
        val inputTextValue by inputText.asStateFlow().collectAsStateWithLifecycle()

        // The audio tap reads uiState.value at tap time, not the composed snapshot; blank audio
        // makes the tap do nothing.
        CoachChatScreenContent(
            state = dailyWordState,
            avatarRes = R.drawable.ic_dw_lady,
            showInput = true,
            backgroundColors = colors,
            showTypingIndicator = true,
            isCompactDisplay = false,
            onAudioClicked = {
                val audioBase64 = uiState.value.audioBase64.takeIf { it.isNotBlank() }
                    ?.let { AudioBase64Ui(it) } ?: return@CoachChatScreenContent
                doSingleAction(
                    onError = OnAudioClickedErrorHandler(viewModel = this),
                    block = OnAudioClickedPlayback(
                        viewModel = this,
                        audioBase64 = audioBase64.audioBase64,
                    ),
                )
            },
            onClickClose = {
                navigate(destination = s6(R.id.navBack_fade), args = null)
            },
            onBack = {
                navigate(destination = s6(R.id.navBack_fade), args = null)
            },
            inputText = inputTextValue,
        )
    }

    override fun injectDependencies(app: App) {
        // requireArguments throws IllegalStateException if the fragment was opened without
        // navigation arguments.
        val dailyWord = ChatDailyWordFragmentArgs.fromBundle(requireArguments()).studentDailyWord
        val component = app.componentHolder().appComponent
        // Builds the view-model factory graph from the app component's providers.
        val defaultFactory = DefaultProviderFactory(10.toByte())
        val dailyWordFactory = mf4.a(dailyWord)
        val dailyWordSourceProvider = component.dailyWordSourceProvider
        val dispatcherProvider = component.dispatcherProvider
        // The same dispatcher provider feeds both the source and mapper factories.
        val dualFactory = DualProviderFactory(dailyWordSourceProvider, dispatcherProvider, 5.toByte())
        val scopedPairFactory = ScopedPairFactory(component.dailyWordMapperProvider, dispatcherProvider, 5.toByte())
        val dataManagerProvider = component.dataManagerProvider
        val dataManagerFactory = DataManagerFactory(dataManagerProvider, 13.toByte())
        // dataManagerProvider is passed directly and also wrapped inside dataManagerFactory.
        val dataManagerUseCaseFactory = DataManagerUseCaseFactory(
            dataManagerProvider,
            component.userRepositoryProvider,
            component.studentRepositoryProvider,
            component.applicationProvider,
            dataManagerFactory,
            component.errorReporterProvider,
        )
        val dailyWordUseCaseFactory = DailyWordUseCaseFactory(
            dualFactory,
            scopedPairFactory,
            component.analyticsProvider,
            dataManagerUseCaseFactory,
        )
        val useCaseHolderFactory = mf4.a(DailyWordUseCaseHolder(dailyWordUseCaseFactory))
        val viewModelImplFactory = ViewModelImplFactory(defaultFactory, dailyWordFactory, useCaseHolderFactory, 3.toByte())
        // The map has one entry, keyed by ChatDailyWordViewModelImpl; any other class requested
        // from this factory finds no entry.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(ChatDailyWordViewModelImpl::class.java, viewModelImplFactory))
        analytics = component.analyticsProvider.get()
        appSettings = component.appSettingsProvider.get()
        appLanguagesManager = AppLanguagesManager(
            component.dataManagerProvider.get(),
            component.appLanguageRepository(),
            component.localeStorage(),
            component.appContext,
            UpdateOnboardingInfoUseCase(component.dataManagerProvider.get()),
            component.appRestarter(),
        )
    }

    /**
     * Must request the same class that keys the factory map in injectDependencies.
     */
    override fun createViewModel(viewModelProvider: qxa): ChatDailyWordViewModel =
        viewModelProvider.m(ChatDailyWordViewModelImpl::class)
}
