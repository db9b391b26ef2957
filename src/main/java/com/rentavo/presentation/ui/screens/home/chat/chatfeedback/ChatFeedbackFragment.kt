/*
 * Shows a chat lesson's grammar and pronunciation feedback as a Compose screen inside a fragment,
 * with an optional bottom sheet offering a rephrased version the user can play and record. inject
 * wires the view-model factory from the app graph, and createViewModel fetches the view model and
 * initialises it with the navigation arguments. setup starts collecting the user's audio records,
 * and onStop resets audio. ComposeContent reads the view model's flows to choose between a loading
 * indicator, the feedback wrapped in a bottom-sheet scaffold, or the bare feedback. The tab
 * content sends grammar items to GrammarView and pronunciation items to PronunciationView, which
 * forward every user action back to the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.ArgsHolder
import basefragment.BaseComposeFragment
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.LocaleProvider
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageHelper
import com.rentavo.presentation.ui.screens.onboarding.LanguageOptionsProvider
import com.rentavo.presentation.ui.utils.collectInScope
import common.FeedbackTabTitle
import common.FeedbackTabs
import common.IndexedProvider
import common.PairProvider
import components.LoadingIndicator
import dialogs.ConfirmationDialog
import feedback.ChatFeedbackFragmentArgs
import feedback.ChatFeedbackViewModelProvider
import feedback.GrammarFeedbackView
import feedback.PronunciationFeedbackView
import graph.AppGraph
import injection.SubcomponentProvider
import injection.ViewModelFactory
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import launcher.AudioRecordLauncher
import unnamed.Logger
import permissions.PermissionRequests
import permissions.rememberAudioRecordLauncher
import providers.QuadProvider
import providers.SingleProvider
import providers.TripleProvider
import recording.handleAudioRecordResult
import theme.LocalAppColors
import widgets.ClickableIcon

/**
 * Most screen state lives in the view model; the fragment only collects it and forwards callbacks,
 * apart from the dialog flag and the selected word, which its lambdas write directly.
 */
class ChatFeedbackFragment : BaseComposeFragment<ChatFeedbackViewModel>() {
    /**
     * Navigation arguments are read lazily from the fragment's arguments bundle, so they are only
     * valid once the fragment has been created with them.
     */
    private val feedbackArgsLazy by navArgs<ChatFeedbackFragmentArgs>()
    /**
     * Each read unwraps the generated args object and goes back through the lazy delegate.
     */
    val feedbackArgs: ChatFeedbackFragmentArguments get() = feedbackArgsLazy.feedbackArgs

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // rephraseUiState and isUpdating use plain collectAsState, which keeps collecting while
        // composed even when the lifecycle is stopped, unlike the lifecycle-aware collectors
        // below.
        val rephraseUiState = viewModel.rephraseUiState.collectAsState()
        val isUpdating = viewModel.isUpdating.collectAsState()
        // The loading flow is wrapped read-only before collection, so this screen cannot write to
        // it.
        val shouldShowLoading = viewModel.loading.asStateFlow().collectAsStateWithLifecycle()

        // The second callback receives the permission name and grant result and handles it on the
        // fragment's lifecycle scope with the current activity.
        val audioRecordLauncher = rememberAudioRecordLauncher(
            {},
            { permission: String, isGranted: Boolean ->
                lifecycleScope.launch {
                    handleAudioRecordResult(viewModel, permission, isGranted, requireActivity())
                }
            },
        )
        val context = LocalContext.current

        // Pending permission requests are rendered here; settings-style intents go through the
        // local context, and a dismissal is reported back to the view model.
        PermissionRequests(
            viewModel.permissionHandler.pendingRequests(),
            { intent: Intent -> context.startActivity(intent) },
            this::requireActivity,
            viewModel::onPermissionDialogDismissed,
            audioRecordLauncher,
        )

        val rephraseText = viewModel.rephraseText.collectAsStateWithLifecycle().value

        // Loading takes priority over everything; the rephrase sheet is used only when the text is
        // neither null nor blank, so a text of "   " falls through to the plain feedback branch.
        if (shouldShowLoading.value) {
            LoadingIndicator()
        } else if (!rephraseText.isNullOrBlank()) {
            // These are remembered only inside this branch, so if the rephrase text becomes blank
            // and later returns, the sheet state and scope start fresh.
            val scaffoldState = rememberBottomSheetScaffoldState()
            val scope = rememberCoroutineScope()
            val rephrase = viewModel.rephrase.collectAsStateWithLifecycle()

            // Logs the current rephrase index on every recomposition of this branch.
            Logger.log("rephrase: ${rephrase.value?.index}")
            // With no drag handle and swiping disabled, tapping the sheet header is the only way
            // to move the sheet between its 80 dp peek and its expanded state.
            BottomSheetScaffold(
                sheetContent = {
                    RephraseSheet(
                        text = rephraseText,
                        rephrase = rephrase.value,
                        uiState = rephraseUiState.value,
                        onPlayAudio = viewModel::playRephraseAudio,
                        onRecordClick = { audioRecordLauncher.launch(viewModel::startRecording) },
                        onHeaderClick = {
                            // Switches the sheet between its peeked and expanded positions
                            scope.launch {
                                val sheetState = scaffoldState.bottomSheetState
                                when (sheetState.currentValue) {
                                    SheetValue.PartiallyExpanded -> sheetState.expand()
                                    SheetValue.Expanded -> sheetState.partialExpand()
                                    // A hidden sheet is brought back to the peek position rather
                                    // than expanded, so a header tap never leaves the sheet
                                    // hidden.
                                    SheetValue.Hidden -> sheetState.partialExpand()
                                }
                            }
                        },
                    )
                },
                scaffoldState = scaffoldState,
                sheetPeekHeight = 80.dp,
                sheetShape = RectangleShape,
                sheetContainerColor = LocalAppColors.current.background,
                sheetShadowElevation = 4.dp,
                sheetDragHandle = null,
                sheetSwipeEnabled = false,
            ) {
                // The same feedback content is rendered in both branches; only the surrounding
                // sheet differs.
                renderLessonFeedback(
                    audioRecordLauncher = audioRecordLauncher,
                    isUpdating = isUpdating.value,
                )
            }
        } else {
            renderLessonFeedback(
                audioRecordLauncher = audioRecordLauncher,
                isUpdating = isUpdating.value,
            )
        }

        // The flag is set by the info action in PronunciationView, and every dismissal path of the
        // dialog clears it through hideDialog.
        if (viewModel.isDialogVisible.value) {
            ConfirmationDialog(
                { intent: Intent -> context.startActivity(intent) },
                true,
                { hideDialog() },
                { hideDialog() },
                { hideDialog() },
                null,
            )
        }
    }

    /**
     * Clearing the flag is enough to remove the dialog, because ComposeContent only composes it
     * while the flag is true.
     */
    private fun hideDialog() {
        viewModel.isDialogVisible.value = false
    }

    /**
     * Fails with a cast exception unless the provider passed in is the App, since subcomponents
     * and the graph are read from it.
     */
    override fun inject(subcomponentProvider: SubcomponentProvider) {
        val activity = requireActivity()
        val app = subcomponentProvider as App
        val argsHolder: ArgsHolder = app.activitySubcomponent(activity).argsHolderProvider.get()
        val component = app.appComponent().graph

        val apiProvider = component.apiProvider
        // Each factory below wraps graph providers with a fixed index or count argument, and the
        // order of arguments matters because ChatFeedbackViewModelProvider takes them
        // positionally.
        val apiFactory = IndexedProvider(apiProvider, 22)
        val sessionProvider = component.sessionProvider
        val sessionFactory = PairProvider(sessionProvider, apiFactory, 15)
        val preferencesProvider = component.preferencesProvider
        val preferencesFactory = PairProvider(preferencesProvider, IndexedProvider(preferencesProvider, 3), 0)
        val apiSecondaryFactory = IndexedProvider(apiProvider, 25)
        val feedbackFactory = QuadProvider(sessionFactory, sessionProvider, preferencesFactory, apiSecondaryFactory, 3)

        val audioProvider = component.audioProvider
        val audioFactory = SingleProvider(audioProvider, 0)
        val userProvider = component.userProvider
        val userAudioFactory = TripleProvider(audioProvider, userProvider, preferencesProvider, 1)
        val audioIndexedFactory = IndexedProvider(audioProvider, 9)
        val lessonProvider = component.lessonProvider
        val feedbackProvider = component.feedbackProvider
        val lessonAudioFactory = TripleProvider(audioProvider, lessonProvider, feedbackProvider, 0)
        val audioPlayerProvider = component.audioPlayerProvider
        val analyticsProvider = component.analyticsProvider

        // The map holds only ChatFeedbackViewModel, so the factory built from it can create only
        // that class, which is the one createViewModel requests.
        val viewModelProviders = ImmutableMap.of(
            ChatFeedbackViewModel::class.java,
            ChatFeedbackViewModelProvider(
                feedbackFactory,
                audioFactory,
                userAudioFactory,
                audioIndexedFactory,
                apiProvider,
                preferencesProvider,
                audioPlayerProvider,
                analyticsProvider,
                lessonAudioFactory,
                feedbackProvider,
            ),
        )
        // These assignments fill fields declared outside this file and must happen in inject,
        // before anything else uses them.
        viewModelFactory = ViewModelFactory(viewModelProviders)
        eventTracker = component.eventTracker()
        featureFlags = component.eventClientProvider.get()

        val preferences = component.preferencesProvider.get()
        val userGateway = AppGraph.userGateway(component)
        val localeProvider = LocaleProvider()
        val languageOptions = LanguageOptionsProvider(component.preferencesProvider.get())
        // The language helper combines preferences, the user gateway, a fresh locale provider, the
        // application and language options built from another preferences read.
        appLanguageHelper = AppLanguageHelper(preferences, userGateway, localeProvider, component.app, languageOptions)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ChatFeedbackViewModel {
        // ViewModelProvider returns an existing instance when its store already holds one, so
        // initialiseLessonFeedback runs with the current arguments on whichever instance comes
        // back.
        return viewModelProvider.get(ChatFeedbackViewModel::class.java)
            .apply {
                initialiseLessonFeedback(feedbackArgs)
            }
    }

    override fun onStop() {
        super.onStop()
        // Runs after the base onStop so audio state is reset whenever the fragment stops being
        // visible.
        viewModel.resetAudio()
    }

    override fun setup() {
        super.setup()

        // Starts observing the user's audio records in the fragment's collection scope after the
        // base setup has run.
        collectInScope {
            viewModel.observeMyAudioRecords()
        }
    }

    @Suppress("LongMethod")
    @Composable
    fun GrammarView(uiState: GrammarFeedbackUi) {
        // Playback state starts as null until the first emission.
        val feedbackState = viewModel.grammarPlayback.collectAsStateWithLifecycle(null)
        // Passed through uncollected, so GrammarFeedbackView reads the expanded state itself.
        val recorderState = viewModel.isFixedTextExpanded
        val onRangeClick = viewModel::onClickGrammarPhraseFeedback
        val onFixedTextClick = viewModel::onFixedTextClick
        val onClickGrammarComment = viewModel::onClickGrammarComment
        val onTextFeedbackLineCount = viewModel::onTextFeedbackLineCount

        GrammarFeedbackView(
            uiState = uiState,
            feedbackState = feedbackState,
            recorderState = recorderState,
            onRangeClick = onRangeClick,
            onFixedTextClick = onFixedTextClick,
            onClickGrammarComment = onClickGrammarComment,
            onTextFeedbackLineCount = onTextFeedbackLineCount,
        )
    }

    @Suppress("LongMethod")
    @Composable
    fun PronunciationView(
        uiState: PronunciationFeedbackUi,
        audioRecordLauncher: AudioRecordLauncher,
        isUpdating: Boolean,
    ) {
        // Word info, playback, recording and recognised text are collected with the lifecycle;
        // recording defaults to false and recognised text to an empty string until they emit.
        val wordInfoState = viewModel.selectedWord.collectAsStateWithLifecycle()
        val feedbackState = viewModel.pronunciationPlayback.collectAsStateWithLifecycle(null)
        val recorderState = viewModel.isRecording.collectAsStateWithLifecycle(false)
        val recognizedTextState = viewModel.recognizedText.collectAsStateWithLifecycle("")

        val onRangeClick = viewModel::onClickPronunciationPhraseFeedback
        val onClickRentavoPhraseAudio = viewModel::onClickRentavoPhraseAudio
        val onClickMyPhraseAudio = viewModel::onClickMyPhraseAudio
        // Recording is started through the launcher, which is handed startRecording as the action
        // to run.
        val onRecordClick = {
            audioRecordLauncher.launch(viewModel::startRecording)
        }
        // A selected word is written straight into the view model's state; passing null clears the
        // selection.
        val onWordSelected = { word: PronunciationFeedbackUi.WordUi? ->
            viewModel.selectedWord.value = word
        }
        val onInfoClick = {
            viewModel.isDialogVisible.value = true
        }
        val onClickPronunciationComment = viewModel::onClickPronunciationComment
        val onClickWordRentavoAudio = viewModel::onClickRentavoWordAudio
        val onClickMyWordAudio = viewModel::onClickMyWordAudio
        val onChangeWordFavoriteState = viewModel::onChangeWordFavoriteState

        PronunciationFeedbackView(
            uiState = uiState,
            wordInfoState = wordInfoState.value,
            isUpdating = isUpdating,
            feedbackState = feedbackState,
            isAudioRecording = recorderState,
            recognizedText = recognizedTextState,
            onRangeClick = onRangeClick,
            onPlayPhraseAudio = onClickRentavoPhraseAudio,
            onPlayMyPhraseAudio = onClickMyPhraseAudio,
            onRecordClick = onRecordClick,
            onWordSelected = onWordSelected,
            onInfoClick = onInfoClick,
            onClickPronunciationComment = onClickPronunciationComment,
            onClickWordRentavoAudio = onClickWordRentavoAudio,
            onClickMyWordAudio = onClickMyWordAudio,
            onChangeWordFavoriteState = onChangeWordFavoriteState,
        )
    }

    @Composable
    fun renderLessonFeedback(
        modifier: Modifier = Modifier,
        audioRecordLauncher: AudioRecordLauncher,
        isUpdating: Boolean,
    ) {
        // Nothing is rendered until the view model has produced lesson feedback.
        val feedbackState = viewModel.lessonFeedback.collectAsStateWithLifecycle().value ?: return

        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            val closeTint = LocalAppColors.current.iconTint
            // The close icon pops this screen off the navigation back stack.
            ClickableIcon(
                R.drawable.ic_close_2,
                32.dp,
                closeTint,
                null,
                0.dp,
                { findNavController().popBackStack() },
                Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.End),
            )

            // Each item gets a tab title from the whole feedback state; in the content lambda, an
            // item that is neither grammar nor pronunciation feedback renders no content.
            FeedbackTabs(
                feedbackState.items,
                { item -> FeedbackTabTitle(item, feedbackState) },
                { item ->
                    when (item) {
                        is GrammarFeedbackUi -> GrammarView(item)
                        is PronunciationFeedbackUi -> PronunciationView(item, audioRecordLauncher, isUpdating)
                    }
                },
                Modifier.padding(top = 10.dp),
            )
        }
    }

    /**
     * Every access calls requireViewModel rather than caching the instance in this class.
     */
    private val viewModel get() = requireViewModel()
}
