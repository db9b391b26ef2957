/*
 * Builds the practice-word details content. It draws a word header from the word state, then a
 * pronunciation feedback header when feedback has a header, then one row per feedback word.
 * Callbacks are method references on fragment.viewModel. Each is cached between calls and rebuilt
 * only when the view model changes. Controls are enabled only while the view model's isBusy is
 * false.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.parcelable.savedwords.WordUiState
import unnamed.PronunciationFeedbackComponents
import unnamed.WordDetailsComponents
import unnamed.WordKeys
import unnamed.aq3
import unnamed.dq8
import unnamed.er4
import unnamed.l76
import unnamed.nu1
import unnamed.ou1
import unnamed.pq3
import unnamed.w10
import unnamed.z09

/**
 * The four z09 states are read through value and cast: wordState to WordUiState, feedbackState to
 * a nullable PronunciationFeedbackUi, transcriptState to String, and selectedWordsState to a Set
 * of word keys.
 */
class PracticeWordDetailsComposable(
    val wordProvider: Function0<String>,
    val fragment: PracticeWordDetailsFragment,
    val wordState: z09<*>,
    val feedbackState: z09<*>,
    val transcriptState: z09<*>,
    val selectedWordsState: z09<*>
) : aq3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as er4
        val composer = p2 as ou1
        val changed = p3 as Int
        val composerImpl = composer as pq3
        // Composer bookkeeping is done by hand: replace groups and remembered method references.
        if (composerImpl.Q(changed and 1, (changed and 0x11) != 16)) {
            val title = wordProvider.invoke()
            val text = (wordState.value as WordUiState).text
            val transcription = (wordState.value as WordUiState).transcription
            val translation = (wordState.value as WordUiState).translation
            val isSaved = (wordState.value as WordUiState).isSaved

            val audioViewModel = fragment.viewModel
            val audioChanged = composerImpl.h(audioViewModel)
            var onAudioClicked = composerImpl.N()
            // The reference stored by N is reused unless h(view model) is true or the stored value
            // is nu1.a; only then is a new reference made and passed to j0. The same check guards
            // the saved, record and word-click callbacks.
            if (audioChanged || onAudioClicked === nu1.a) {
                onAudioClicked = audioViewModel::onAudioClicked
                composerImpl.j0(onAudioClicked)
            }

            val savedViewModel = fragment.viewModel
            val savedChanged = composerImpl.h(savedViewModel)
            var onSavedClicked = composerImpl.N()
            if (savedChanged || onSavedClicked === nu1.a) {
                onSavedClicked = savedViewModel::onSavedClicked
                composerImpl.j0(onSavedClicked)
            }

            // The last boolean inverts isBusy, so the audio and save actions are disabled while
            // the view model is busy.
            WordDetailsComponents.WordHeader(
                title,
                text,
                transcription,
                translation,
                isSaved,
                onAudioClicked as Function0<Unit>,
                onSavedClicked as Function0<Unit>,
                !(fragment.viewModel as PracticeWordDetailsViewModelImpl).isBusy.value,
                composerImpl,
                0
            )

            // Feedback is read here and again below: the feedback header needs both feedback and
            // its header non-null, while the word rows need only feedback. A feedback with a null
            // header still shows its words.
            var feedback = feedbackState.value as PronunciationFeedbackUi?
            val header = feedback?.header
            if (header == null) {
                // Each branch opens Z with its own key and closes it with p(false), so both paths
                // leave the same group depth.
                composerImpl.Z(320639317)
                composerImpl.p(false)
            } else {
                composerImpl.Z(320639318)
                val transcript = transcriptState.value as String
                val recordViewModel = fragment.viewModel
                val recordChanged = composerImpl.h(recordViewModel)
                var onListenRecord = composerImpl.N()
                if (recordChanged || onListenRecord === nu1.a) {
                    onListenRecord = recordViewModel::listenRecord
                    composerImpl.j0(onListenRecord)
                }
                val enabled = !(fragment.viewModel as PracticeWordDetailsViewModelImpl).isBusy.value
                PronunciationFeedbackComponents.FeedbackHeader(
                    transcript,
                    onListenRecord as Function0<Unit>,
                    header,
                    enabled,
                    composerImpl,
                    0
                )
                composerImpl.p(false)
            }
            // Runs whether or not feedback exists, between the header part and the word rows.
            w10.m(composerImpl, dq8.f(l76.a, 20f))
            feedback = feedbackState.value as PronunciationFeedbackUi?
            if (feedback == null) {
                composerImpl.Z(321068822)
                composerImpl.p(false)
            } else {
                val words = feedback.words
                composerImpl.Z(321068823)
                // This inner group is opened before the loop, and the two p(false) calls after the
                // loop close it and the outer one.
                composerImpl.Z(287453003)
                for (wordUi in words) {
                    // True for any entry equal to the final one, not only at the last position. An
                    // empty list never enters the loop, so last() is not reached.
                    val isLast = words.last() == wordUi
                    // A word counts as selected when its WordKeys.keyOf key is in the selected
                    // set.
                    val isSelected = (selectedWordsState.value as Set<*>).contains(WordKeys.keyOf(wordUi))
                    val clickViewModel = fragment.viewModel
                    val clickChanged = composerImpl.h(clickViewModel)
                    var onWordClick = composerImpl.N()
                    if (clickChanged || onWordClick === nu1.a) {
                        onWordClick = clickViewModel::onWordClick
                        composerImpl.j0(onWordClick)
                    }
                    PronunciationFeedbackComponents.FeedbackWord(
                        wordUi,
                        isLast,
                        isSelected,
                        onWordClick as Function1<PronunciationFeedbackUi.WordUi, Unit>,
                        composerImpl,
                        0
                    )
                }
                composerImpl.p(false)
                composerImpl.p(false)
            }
        } else {
            // When Q returns false nothing is drawn and T is called instead.
            composerImpl.T()
        }
        return Unit
    }
}
