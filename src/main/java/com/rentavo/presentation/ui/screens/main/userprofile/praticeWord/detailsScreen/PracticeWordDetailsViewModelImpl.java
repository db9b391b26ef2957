/*
 * Keeps the practice-word details screen state in two forms: Compose snapshot flags for the audio
 * hint, recording and playing, and state flows for the word, the selection and the selected items.
 * The recorder's active flow and a playback session made on the view model scope are wired in at
 * construction, and the session's status keeps isPlaying current. The start and stop actions read
 * and write recordStartTime and call checkAudioPermission before launching their work. Failed text
 * lookups are reported to analytics when a lookup context exists, and end in navigating back.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;

import com.rentavo.analytics.AnalyticsEvent;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.exceptions.MeaninglessSelectionException;
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolder;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.presentation.recorder.RecordingDelegate;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.NavBackResult;
import unnamed.NotificationUtils;
import unnamed.PlaybackPlaying;
import unnamed.PermissionsDelegate;
import unnamed.TextLookupEvent;

/**
 * View model for the practice-word details screen. It holds the recording and playback state.
 * Every PermissionsDelegate method (the audio permission's answers) forwards unchanged to the injected
 * permissionsDelegate.
 */
public final class PracticeWordDetailsViewModelImpl extends NavDirectionsViewModelImpl implements PermissionsDelegate {
    /**
     * Epoch milliseconds at which the last recording was started, set by StartRecordAction. A
     * cancel subtracts it from the current time to report a duration, and reports 0 while it is
     * still null.
     */
    public Long recordStartTime;
    public WordUiState word;
    /**
     * While null, logTextLookup sends nothing, so lookups are only tracked after a context has
     * been assigned.
     */
    public AnalyticsEvent.TextLookupContext textLookupContext;
    public final PermissionsDelegate permissionsDelegate;
    public final RecordingDelegate recorder;
    public final AudioSources audioPlayer;
    public final GetWordInfoUseCase getWordInfoUseCase;
    public final PracticeFeedbackUseCase practiceFeedbackUseCase;
    public final Context context;
    public final AppDataStore dataStore;
    public final AnalyticsImpl analytics;
    public final LessonFeedbackUseCase lessonFeedbackUseCase;
    public final PhoneTranscriptionUseCase phoneTranscriptionUseCase;
    public final MutableStateFlow<WordUiState> wordState;
    public final MutableStateFlow<Object> selectionState;
    public final MutableStateFlow<Object> selectedItems;
    /**
     * These three flags use structural equality, so writing a value equal to the current one is
     * not treated as a change and does not recompose readers.
     */
    public final MutableState<Boolean> showAudioHint;
    public final MutableState<Boolean> isRecording;
    public final MutableState<Boolean> isPlaying;
    /**
     * Taken from the recorder; isRecording is a separate state that this class never updates from
     * it.
     */
    public final StateFlow<Boolean> recordingState;
    public final PlaybackSessionHolder playbackController;

    public PracticeWordDetailsViewModelImpl(RecordingDelegate recorder, PlaybackSessionHolderFactory playbackControllerFactory, AudioSources audioPlayer,
            GetWordInfoUseCase getWordInfoUseCase, PracticeFeedbackUseCase practiceFeedbackUseCase, Context context,
            AppDataStore dataStore, PermissionsDelegate permissionsDelegate, AnalyticsImpl analytics, LessonFeedbackUseCase lessonFeedbackUseCase,
            PhoneTranscriptionUseCase phoneTranscriptionUseCase) {
        super();
        // Each getClass() call throws NullPointerException for a null argument, so a missing
        // dependency fails at construction rather than at first use.
        recorder.getClass();
        playbackControllerFactory.getClass();
        audioPlayer.getClass();
        getWordInfoUseCase.getClass();
        practiceFeedbackUseCase.getClass();
        context.getClass();
        dataStore.getClass();
        permissionsDelegate.getClass();
        analytics.getClass();
        lessonFeedbackUseCase.getClass();
        phoneTranscriptionUseCase.getClass();
        this.permissionsDelegate = permissionsDelegate;
        this.recorder = recorder;
        this.audioPlayer = audioPlayer;
        this.getWordInfoUseCase = getWordInfoUseCase;
        this.practiceFeedbackUseCase = practiceFeedbackUseCase;
        this.context = context;
        this.dataStore = dataStore;
        this.analytics = analytics;
        this.lessonFeedbackUseCase = lessonFeedbackUseCase;
        this.phoneTranscriptionUseCase = phoneTranscriptionUseCase;
        // Initial values are an empty WordUiState, a null selection and an empty set of selected
        // items.
        wordState = StateFlowKt.MutableStateFlow(new WordUiState());
        selectionState = StateFlowKt.MutableStateFlow(null);
        selectedItems = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
        showAudioHint = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        isRecording = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        isPlaying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        recordingState = recorder.getActiveFlow();
        // Must be created before the collector below, which subscribes to this session's status
        // flow.
        playbackController = playbackControllerFactory.createPlayer(ViewModelKt.getViewModelScope(this));
        // Playback state is collected from construction onward, for as long as this scope lives:
        // the playing flag follows it.
        FlowKt.launchIn(FlowKt.onEach(playbackController.getStatusFlowReadOnly(), (state, continuation) -> {
            // Identity check against the PlaybackPlaying singleton: that status sets true, and
            // every other status sets false.
            isPlaying.setValue(state == PlaybackPlaying.INSTANCE);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Raises showAudioHint only on API levels below 33 (TIRAMISU) and only when notifications are
     * disabled for this context. For example, API 31 with notifications off sets it, while API 33
     * leaves it as it is. It never resets the flag to false.
     */
    public final void checkAudioPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !NotificationUtils.INSTANCE.areNotificationsEnabled(context)) {
            showAudioHint.setValue(Boolean.TRUE);
        }
    }

    /**
     * A MeaninglessSelectionException is logged as NoMeaning and navigates back with
     * NavBackResult("meaningless_selection", true), without calling handleError. Any other error
     * is logged as BeError, handed to handleError, and then navigates back with a null result.
     */
    public final void onTextLookupFailed(String text, Throwable error) {
        if (error instanceof MeaninglessSelectionException) {
            logTextLookup(text, AnalyticsEvent.TextLookupResponse.NoMeaning);
            navigateBack(new NavBackResult("meaningless_selection", Boolean.TRUE));
            return;
        }
        logTextLookup(text, AnalyticsEvent.TextLookupResponse.BeError);
        handleError(error);
        navigateBack(null);
    }

    /**
     * Maps the text to a SpanType with fromText and tracks a single TextLookupEvent carrying the
     * context, the response and the text. Analytics receives null as its second argument.
     */
    public final void logTextLookup(String text, AnalyticsEvent.TextLookupResponse response) {
        AnalyticsEvent.TextLookupContext textLookupContext = this.textLookupContext;
        if (textLookupContext == null) {
            return;
        }
        AnalyticsEvent.SpanType.Companion.getClass();
        AnalyticsEvent.SpanType type = AnalyticsEvent.SpanType.fromText(text);
        TextLookupEvent event = new TextLookupEvent(textLookupContext, response, text, type);
        analytics.trackEvent(event, null);
    }

    /**
     * The result is the delegate's, so for a suspending call it may be the coroutine suspension
     * marker rather than Unit.
     */
    @Override
    public final Object signIn(String permission, boolean isGranted, Activity activity, Function0<Unit> onGranted, Function0<Unit> onPermanentlyDenied, Continuation<? super Unit> continuation) {
        return this.permissionsDelegate.signIn(permission, isGranted, activity, onGranted, onPermanentlyDenied, continuation);
    }

    @Override
    public final boolean isSignedIn() {
        return permissionsDelegate.isSignedIn();
    }

    @Override
    public final SnapshotStateList<String> getMessages() {
        return permissionsDelegate.getMessages();
    }

    @Override
    public final Object signInSilently(String permission, Activity activity, Continuation<? super Boolean> continuation) {
        return this.permissionsDelegate.signInSilently(permission, activity, continuation);
    }

    @Override
    public final void signOut() {
        permissionsDelegate.signOut();
    }

    /**
     * Stops playback and aborts the recorder at once, without saving what was recorded.
     */
    public final void resetAudio() {
        playbackController.stop();
        recorder.abort();
    }
}
