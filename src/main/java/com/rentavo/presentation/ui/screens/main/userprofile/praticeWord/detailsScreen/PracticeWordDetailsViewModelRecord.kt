package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import com.rentavo.presentation.parcelable.AudioLocationUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.ui.core.launchSingleAction
import unnamed.FilePathSource
import unnamed.PlaybackRequest
import unnamed.toPronunciationFeedbackUi

/** The pronunciation feedback on the learner's last recording of the word, none before one. */
val PracticeWordDetailsViewModelImpl.feedback: PronunciationFeedbackUi?
    get() = selectionState.value as PronunciationFeedbackUi?

/** Record (StartRecordAction): the microphone records until stop or cancel. */
fun PracticeWordDetailsViewModelImpl.startRecord(): suspend () -> Unit = {
    recorder.startRecording().getOrThrow()
    isRecording.value = true
}

/** Stop (RecordControlAction): the recording is sent with the word; the answer is the word's feedback. */
fun PracticeWordDetailsViewModelImpl.stopRecord(): suspend () -> Unit = {
    val record = recorder.stopRecording().getOrThrow()
    selectionState.value = practiceFeedbackUseCase.getPracticeFeedback(record.audioPath, wordState.value.word).getOrThrow().toPronunciationFeedbackUi()
}

/** Cancel (RecordControlAction): the recording is dropped. */
fun PracticeWordDetailsViewModelImpl.cancelRecord(): suspend () -> Unit = { recorder.cancelRecording().getOrThrow() }

/** Either way the recording has ended. */
fun PracticeWordDetailsViewModelImpl.recordEnded(): suspend () -> Unit = { isRecording.value = false }

/** Listen: the word's own audio, the base64 clip its lookup answered. */
fun PracticeWordDetailsViewModelImpl.onAudioClicked() {
    launchSingleAction(onError = { handleError(it) }) {
        playbackController.play(PlaybackRequest(audioPlayer.ofBase64(wordState.value.audio, "practice_word_${wordState.value.word}")))
    }
}

/** The learner's last recording, played back. */
fun PracticeWordDetailsViewModelImpl.listenRecord() {
    val file = feedback?.audioLocation as? AudioLocationUi.FilePath ?: return
    playbackController.play(PlaybackRequest(FilePathSource(file.path)))
}

/** Save: the word joins the learner's saved words, or leaves them when saved already. */
fun PracticeWordDetailsViewModelImpl.onSavedClicked() {
    val saved = !wordState.value.isSaveSelected
    launchSingleAction(onError = { handleError(it) }) {
        lessonFeedbackUseCase.updateSavedVocabulary(wordState.value.word, saved).getOrThrow()
        wordState.value = wordState.value.copy(isSaveSelected = saved)
    }
}
