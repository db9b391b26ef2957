package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.analytics.AnalyticsEvent$SpanType;
import com.rentavo.analytics.AnalyticsEvent$TextLookupContext;
import com.rentavo.analytics.AnalyticsEvent$TextLookupResponse;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.exceptions.MeaninglessSelectionException;
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;
import com.rentavo.presentation.player.AudioPlayer;
import com.rentavo.presentation.player.PlaybackSessionController;
import com.rentavo.presentation.recorder.AudioOrchestrator;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.DataFlow;
import unnamed.DispatcherRef;
import unnamed.DispatcherUtils;
import unnamed.FlowCollectTransform;
import unnamed.FlowOperators;
import unnamed.FlowSource;
import unnamed.FlowWrapper;
import unnamed.IoDispatchers;
import unnamed.MutableValueState;
import unnamed.MutableValueStateImpl;
import unnamed.NavBackResult;
import unnamed.ObservableSource;
import unnamed.PlaybackControllerFactory;
import unnamed.PracticeWordDetailsViewModel;
import unnamed.SignInHandler;
import unnamed.SpanTypeResolver;
import unnamed.SuspendContinuation;
import unnamed.TextLookupEvent;
import androidx.lifecycle.ViewModelKt;
import unnamed.NotificationUtils;

/**
 * View model for the practice-word details screen. It holds the recording and playback state.
 * Every SignInHandler method forwards unchanged to the injected signInHandler.
 */
public final class PracticeWordDetailsViewModelImpl extends NavDirectionsViewModelImpl implements PracticeWordDetailsViewModel, SignInHandler {
    /**
     * Epoch milliseconds taken when recording starts. It is null until the first start.
     */
    public Long recordStartTime;
    public WordUiState word;
    public AnalyticsEvent$TextLookupContext textLookupContext;
    public final SignInHandler signInHandler;
    public final AudioOrchestrator recorder;
    public final AudioPlayer audioPlayer;
    public final RevokeLessonRewardsUseCase revokeLessonRewardsUseCase;
    public final PracticeFeedbackUseCase practiceFeedbackUseCase;
    public final Context context;
    public final AppDataStore dataStore;
    public final AnalyticsImpl analytics;
    public final LessonFeedbackUseCase lessonFeedbackUseCase;
    public final PhoneTranscriptionUseCase phoneTranscriptionUseCase;
    public final FlowSource dataFlow;
    public final t wordState;
    public final t selectionState;
    public final t selectedItems;
    public final MutableValueState showAudioHint;
    public final MutableValueState isRecording;
    public final MutableValueState isPlaying;
    public final ObservableSource recordingState;
    public final PlaybackSessionController playbackController;

    public PracticeWordDetailsViewModelImpl(AudioOrchestrator recorder, PlaybackControllerFactory playbackControllerFactory, AudioPlayer audioPlayer,
            RevokeLessonRewardsUseCase revokeLessonRewardsUseCase, PracticeFeedbackUseCase practiceFeedbackUseCase, Context context,
            AppDataStore dataStore, SignInHandler signInHandler, AnalyticsImpl analytics, LessonFeedbackUseCase lessonFeedbackUseCase,
            PhoneTranscriptionUseCase phoneTranscriptionUseCase) {
        super();
        // These getClass calls are null checks. A null dependency throws NullPointerException
        // before any field is assigned.
        recorder.getClass();
        playbackControllerFactory.getClass();
        audioPlayer.getClass();
        revokeLessonRewardsUseCase.getClass();
        practiceFeedbackUseCase.getClass();
        context.getClass();
        dataStore.getClass();
        signInHandler.getClass();
        analytics.getClass();
        lessonFeedbackUseCase.getClass();
        phoneTranscriptionUseCase.getClass();
        this.signInHandler = signInHandler;
        this.recorder = recorder;
        this.audioPlayer = audioPlayer;
        this.revokeLessonRewardsUseCase = revokeLessonRewardsUseCase;
        this.practiceFeedbackUseCase = practiceFeedbackUseCase;
        this.context = context;
        this.dataStore = dataStore;
        this.analytics = analytics;
        this.lessonFeedbackUseCase = lessonFeedbackUseCase;
        this.phoneTranscriptionUseCase = phoneTranscriptionUseCase;
        DataFlow storedData = dataStore.observeChanges();
        FlowWrapper mappedFlow = new FlowWrapper(storedData, (byte) 6);
        DispatcherRef dispatcher = DispatcherUtils.dispatcher;
        // flowOn moves the upstream data-store observation onto the IO dispatcher. Collectors
        // still receive values in their own context.
        dataFlow = FlowOperators.flowOn(mappedFlow, IoDispatchers.io);
        // The word state starts as a default WordUiState until a word is set.
        wordState = ChatUiHelpers.createStateFlow(new WordUiState(null, null, null, null, null, false, 63, null));
        selectionState = ChatUiHelpers.createStateFlow(null);
        selectedItems = ChatUiHelpers.createStateFlow(EmptySet.INSTANCE);
        Boolean falseValue = Boolean.FALSE;
        showAudioHint = l.g(falseValue);
        // Recording, playback and the audio hint all start out false.
        isRecording = l.g(falseValue);
        isPlaying = l.g(falseValue);
        recordingState = recorder.recordingState;
        // The playback controller is created on this view model's scope. It must exist before the
        // next lines read its state.
        playbackController = playbackControllerFactory.create(ViewModelKt.getViewModelScope(this));
        ObservableSource playbackState = playbackController.state;
        PracticeWordDetailsViewModel$Impl$1 onPlaybackState = new PracticeWordDetailsViewModel$Impl$1(this, null);
        // Playback state is collected from construction onward, for as long as this scope lives.
        kotlinx.coroutines.flow.d.g(new FlowCollectTransform(playbackState, onPlaybackState, (byte) 3), ViewModelKt.getViewModelScope(this));
    }

    /**
     * The hint is raised only below API level 33 and only when audio permission is missing. On API
     * 33 or later this is a no-op. The flag is never set back to false here.
     */
    public final void checkAudioPermission() {
        if (Build.VERSION.SDK_INT < 33 && !NotificationUtils.INSTANCE.areNotificationsEnabled(context)) {
            Boolean trueValue = Boolean.TRUE;
            ((MutableValueStateImpl) showAudioHint).setValue(trueValue);
        }
    }

    /**
     * MeaninglessSelectionException is logged as NoMeaning and navigates back with a
     * "meaningless_selection" result of true. Any other error is logged as BeError, passed to
     * handleError, and navigates back with no result.
     */
    public final void onTextLookupFailed(String text, Throwable error) {
        if (error instanceof MeaninglessSelectionException) {
            logTextLookup(text, AnalyticsEvent$TextLookupResponse.NoMeaning);
            navigateBack(new NavBackResult("meaningless_selection", Boolean.TRUE));
            return;
        }
        logTextLookup(text, AnalyticsEvent$TextLookupResponse.BeError);
        NavDirectionsViewModelImpl.handleError(this, error);
        navigateBack(null);
    }

    /**
     * Nothing is tracked while textLookupContext is null.
     */
    public final void logTextLookup(String text, AnalyticsEvent$TextLookupResponse response) {
        AnalyticsEvent$TextLookupContext textLookupContext = this.textLookupContext;
        if (textLookupContext == null) {
            return;
        }
        AnalyticsEvent$SpanType.Companion.getClass();
        AnalyticsEvent$SpanType type = SpanTypeResolver.fromText(text);
        TextLookupEvent event = new TextLookupEvent(textLookupContext, response, text, type);
        // The span type is derived from the same text that is logged.
        analytics.trackEvent(event, null);
    }

    @Override
    public final Object signIn(String text, boolean flag, Activity activity, Function0 function, Function0 function1, SuspendContinuation continuation) {
        return this.signInHandler.signIn(text, flag, activity, function, function1, continuation);
    }

    @Override
    public final boolean isSignedIn() {
        return signInHandler.isSignedIn();
    }

    @Override
    public final SnapshotStateList getSignInOptions() {
        return signInHandler.getSignInOptions();
    }

    @Override
    public final Object requestSignIn(String text, Activity activity, SuspendContinuation continuation) {
        return this.signInHandler.requestSignIn(text, activity, continuation);
    }

    @Override
    public final void cancelSignIn() {
        signInHandler.cancelSignIn();
    }

    /**
     * The reset work is launched, but playback stop and recorder reset are called directly. They
     * do not wait for the launched work.
     */
    @Override
    public final void resetAudio() {
        BaseViewModel.launchSingleActionDefaults$default(this, null, null, null, null,
                new PracticeWordDetailsViewModel$Impl$resetAudio$1(this, null), 15);
        playbackController.stop();
        recorder.reset();
    }
}
