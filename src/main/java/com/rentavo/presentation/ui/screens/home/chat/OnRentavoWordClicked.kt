package com.rentavo.presentation.ui.screens.home.chat

import navigation.OpenWordDirection

internal suspend fun ChatViewModelImpl.onRentavoWordClicked(word: String): OpenWordDirection {
    if (isAudioPlaying.value) {
        _isAudioPlaying.value = false
    }

    // Strip leading and trailing characters that are neither letters nor digits
    val parsedWord = word.trim { !it.isLetterOrDigit() }

    // Trimming first means "word," opens "word"; a token of only symbols becomes empty.
    val navDirection = OpenWordDirection(parsedWord)

    navigate(navDirection)

    return navDirection
}
