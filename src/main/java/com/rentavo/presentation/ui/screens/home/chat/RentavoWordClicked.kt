package com.rentavo.presentation.ui.screens.home.chat

import chatmodels.WordSelection

fun ChatViewModel.rentavoWordClicked(text: String): WordSelection {
    // Strip leading and trailing characters that are neither letters nor digits
    val selectedWord = text
        .trim { !it.isLetterOrDigit() }
    // E.g. "(don't!)," gives "don't"; input made only of punctuation gives an empty word.
    val wordSelection = WordSelection(selectedWord)

    selectWord(wordSelection)

    return wordSelection
}
