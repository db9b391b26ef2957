/*
 * Handles a tap on the daily word by first clearing chat interaction and recording state on the
 * ChatViewModel. If a daily word is currently loaded, it then navigates to the daily-word screen
 * with a StudentDailyWordUi built from that word.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import navigation.NavChatDailyWord
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueDailyWord(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as ChatViewModel
        // Reset and cancelRecording run before the null check, so they take effect even when no
        // word is loaded and nothing is opened.
        viewModel.chatInteractor.reset()
        viewModel.cancelRecording()
        val wordToHandle = viewModel.dailyWordHolder.state.dailyWord.value
        if (wordToHandle == null) {
            return Unit
        }
        // Copies the loaded word's fields one by one and wraps its label list in LabelsUi, so the
        // argument reflects the value read at tap time.
        viewModel.navigate(NavChatDailyWord(StudentDailyWordUi(wordToHandle.id, wordToHandle.word, wordToHandle.translation, wordToHandle.audioUrl, wordToHandle.imageUrl, wordToHandle.thumbnailUrl, wordToHandle.title, wordToHandle.subtitle, wordToHandle.description, wordToHandle.isFavorite, StudentDailyWordUi.LabelsUi(wordToHandle.labels.labels), wordToHandle.base64)))
        return Unit
    }
}
