/*
 * Sends a recorded attempt at one pronunciation word to the lesson word-feedback use case and
 * folds the answer back into the view model's UI state. Each state change is a compare-and-set
 * retry loop on uiState, so a concurrent update makes it rebuild the new state from the fresh
 * value. With no word, it only clears the practice selection. With no feedback or a failed call,
 * it stops early.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.handleFailure
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.PronunciationWord
import unnamed.WordState
import unnamed.toWordList
import unnamed.toWordUi
import unnamed.wordText

/**
 * A null index stores the scored word only as the selection. Otherwise, for index 2 in a four-word
 * list, entry 2 is replaced with the scored word and entries 0, 1 and 3 get isCompleted=false. The
 * feedback's word texts are rewritten to match. If that index is missing or feedback is null,
 * newState stays equal to currentState, so the compare-and-set makes no change. Correctness is
 * whether the lowercased word text appears in loadWords(), which runs once before the loop.
 */
class ChatFeedbackViewModelPostWordPractice4(private val word: PronunciationWord?, private val viewModel: ChatFeedbackViewModel, private val audio: AudioRecord, private val selectedWordIndex: Int?) : suspend () -> Unit { override suspend fun invoke() { /* no word to practice: clear the practice state */ if (word == null) { val uiState = viewModel.uiState; while (true) { val currentState = uiState.value; val words = ChatFeedbackViewModel.resolve(currentState.pronunciation.words); val cleanedSelected = currentState.pronunciation.selected?.copy(isCompleted = false); if (uiState.compareAndSet(currentState, currentState.copy(pronunciation = currentState.pronunciation.copy(words = words, selectedWordIndex = null, selected = cleanedSelected)))) { return } } }; val feedback = viewModel.uiState.value.feedback ?: return; val audioPath = AudioPath(audio.file.path); val phraseResult = viewModel.useCase.getLessonWordFeedback(feedback.lessonId, feedback.messageId, feedback.inActiveLesson, audioPath, word); phraseResult.exceptionOrNull()?.let { viewModel.handleFailure(it) }; val phrase = phraseResult.getOrNull() ?: return; val pronunciationWord = phrase.toWordUi(); val index = selectedWordIndex; val loadedWords = viewModel.loadWords(); if (index == null) { val uiState = viewModel.uiState; while (true) { val currentState = uiState.value; val original = pronunciationWord.text.wordText().lowercase(); val isCorrect = loadedWords.contains(original); if (uiState.compareAndSet(currentState, currentState.copy(pronunciation = currentState.pronunciation.copy(selectedWordIndex = null, selected = WordState(pronunciationWord, true, isCorrect))))) { return } } } else { /* replace the practiced word in the list and in the lesson feedback */ val uiState = viewModel.uiState; while (true) { val currentState = uiState.value; var newState = currentState; val currentWords = currentState.pronunciation.words; if (currentWords.getOrNull(index) != null) { val currentFeedback = currentState.feedback; if (currentFeedback != null) { val updatedWords = currentWords.mapIndexed { i, wordState -> if (i == index) { val original = pronunciationWord.text.wordText().lowercase(); val isCorrect = loadedWords.contains(original); WordState(pronunciationWord, true, isCorrect) } else { wordState.copy(isCompleted = false) } }.toWordList(); val updatedFeedback = currentFeedback.copy(pronunciation = currentFeedback.pronunciation.copy(words = updatedWords.map { it.text })); newState = currentState.copy(feedback = updatedFeedback, pronunciation = currentState.pronunciation.copy(words = updatedWords, selectedWordIndex = index, selected = currentState.pronunciation.selected?.copy(isCompleted = false))) } }; if (uiState.compareAndSet(currentState, newState)) { return } } } } }
