/*
 * Holds the state of the practice-word screen: the selected text, whether it can be practised,
 * whether a practice is running, and two flags, one for the meaningless-selection dialog and one
 * for splitting input into words. updateText cleans each edit and sets canPractice from its
 * normalized form. onLookupError sorts a failed lookup into the no-meaning case, which opens the
 * dialog, or any other error, which is reported. Both paths log an analytics lookup event through
 * trackLookup. The constructor seeds every state false or empty and starts launchSplitWordsUpdate.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.rentavo.analytics.AnalyticsEvent;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.exceptions.MeaninglessSelectionException;
import com.rentavo.domain.feature_toggles.IPhraseVocabularyFeature;
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase;
import com.rentavo.presentation.features.chat.TextSelectionLimits;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.core.navdirections.ReportErrorKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.MarkerInterface2;
import unnamed.TextLookupEvent;
import unnamed.WordNormalizer;

public final class PracticeWordViewModel extends NavDirectionsViewModelImpl implements MarkerInterface2 {
    public final GetWordInfoUseCase getWordInfoUseCase;
    public final AppDataStore settingsManager;
    public final MutableState<String> selectedText;
    public final MutableState<Boolean> canPractice;
    public final IPhraseVocabularyFeature phraseVocabularyFeature;
    public final AnalyticsImpl analytics;
    /**
     * True while the meaningless-selection dialog should show; onLookupError sets it and
     * onMeaninglessDialogDismissed clears it.
     */
    public final MutableStateFlow<Boolean> meaninglessState;
    /**
     * When true, updateText keeps the input as separate words; when false, it removes every space.
     */
    public final MutableStateFlow<Boolean> splitWordsState;
    public final WordNormalizer wordNormalizer;
    public final MutableState<Boolean> isPracticing;

    public PracticeWordViewModel(GetWordInfoUseCase getWordInfoUseCase, AppDataStore appDataStore, AnalyticsImpl analyticsImpl, IPhraseVocabularyFeature phraseVocabularyFeature, WordNormalizer wordNormalizer) {
        getWordInfoUseCase.getClass();
        appDataStore.getClass();
        analyticsImpl.getClass();
        phraseVocabularyFeature.getClass();
        wordNormalizer.getClass();
        this.getWordInfoUseCase = getWordInfoUseCase;
        this.settingsManager = appDataStore;
        this.analytics = analyticsImpl;
        this.phraseVocabularyFeature = phraseVocabularyFeature;
        this.wordNormalizer = wordNormalizer;
        this.selectedText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.isPracticing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.canPractice = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.meaninglessState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.splitWordsState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        PracticeWordSplitWordsUpdateKt.launchSplitWordsUpdate(this);
    }

    public final void onLookupError(String word, Throwable exception) {
        // A MeaninglessSelectionException is tracked as NoMeaning and only raises the dialog flag,
        // with no error report.
        if (exception instanceof MeaninglessSelectionException) {
            trackLookup(word, AnalyticsEvent.TextLookupResponse.NoMeaning);
            MutableStateFlow<Boolean> state = this.meaninglessState;
            Boolean trueVal = Boolean.TRUE;
            state.getClass();
            state.setValue(trueVal);
            return;
        }
        // Any other throwable is tracked as BeError and then passed to reportError.
        trackLookup(word, AnalyticsEvent.TextLookupResponse.BeError);
        ReportErrorKt.reportError(this, exception);
    }

    /** The meaningless-word dialog was closed: it shows no more. */
    public final void onMeaninglessDialogDismissed() {
        this.meaninglessState.setValue(Boolean.FALSE);
    }

    public final void updateText(String newText) {
        // The split mode is read once at the start, so a change during this call takes effect on
        // the next edit.
        boolean splitWords = ((Boolean) this.splitWordsState.getValue()).booleanValue();
        WordNormalizer wordNormalizer = this.wordNormalizer;
        wordNormalizer.getClass();
        // Whitespace becomes a plain space, digits are dropped
        StringBuilder sb = new StringBuilder();
        // For example, "ab1 c\td" becomes "ab c d": the digit is dropped and the tab turns into a
        // space.
        for (int i = 0; i < newText.length(); i++) {
            char ch = newText.charAt(i);
            if (CharsKt.isWhitespace(ch)) {
                sb.append(" ");
            } else if (!Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        String cleaned = sb.toString();
        if (splitWords) {
            // Splitting on single spaces leaves empty strings where spaces lead, trail or repeat,
            // and the filter drops them. So "  hi   there " keeps only "hi" and "there".
            Iterable words = StringsKt.split(cleaned, new String[]{" "}, false, 0);
            ArrayList parts = new ArrayList();
            for (Object word : words) {
                if (((String) word).length() > 0) {
                    parts.add(word);
                }
            }
            // The kept words are cut against TextSelectionLimits.MAX_WORDS and joined with single
            // spaces.
            List limited = CollectionsKt.take(parts, TextSelectionLimits.MAX_WORDS);
            // A limit of -1 means no cut, so the "..." marker is never appended; the example above
            // joins to "hi there".
            cleaned = CollectionsKt.joinToString(limited, " ", "", "", -1, "...", null);
            // The last character is read from the raw newText, not the cleaned text, so a trailing
            // tab or newline counts too; empty input gives null.
            Character lastChar = newText.length() == 0 ? null : Character.valueOf(newText.charAt(newText.length() - 1));
            // Keep a trailing space so the user can start typing the next word
            if (lastChar != null && CharsKt.isWhitespace(lastChar.charValue()) && limited.size() < TextSelectionLimits.MAX_WORDS && cleaned.length() > 0) {
                cleaned = cleaned + " ";
            }
        } else {
            // Without split mode every space is removed, so "ab c d" becomes "abcd"; other
            // whitespace was already turned into spaces, so none is left.
            StringBuilder withoutSpaces = new StringBuilder();
            for (int i = 0; i < cleaned.length(); i++) {
                char ch = cleaned.charAt(i);
                if (ch != ' ') {
                    withoutSpaces.append(ch);
                }
            }
            cleaned = withoutSpaces.toString();
        }
        this.selectedText.setValue(cleaned);
        // canPractice is judged on the normalized text, so text that normalizes to blank keeps
        // practice off even when selectedText is not empty.
        Boolean hasText = !StringsKt.isBlank(WordNormalizer.normalize(cleaned));
        this.canPractice.setValue(hasText);
    }

    /**
     * Each lookup event is tagged with the PronunciationPractice context and a span type derived
     * from the token by SpanType.fromText.
     */
    public final void trackLookup(String token, AnalyticsEvent.TextLookupResponse response) {
        AnalyticsEvent.TextLookupContext context = AnalyticsEvent.TextLookupContext.PronunciationPractice;
        AnalyticsEvent.SpanType.Companion.getClass();
        AnalyticsEvent.SpanType spanType = AnalyticsEvent.SpanType.fromText(token);
        TextLookupEvent event = new TextLookupEvent(context, response, token, spanType);
        this.analytics.trackEvent(event, null);
    }
}
