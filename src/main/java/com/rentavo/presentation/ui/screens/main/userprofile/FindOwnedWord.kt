/*
 * Finds the daily word equal to wordId and wraps it, else null.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

private fun UserProfileViewModel.findOwnedWord(wordId: String): OwnedWordUI? =
    userProfile.value.dailyWords.find {
        it == wordId
    }?.let { OwnedWordUI(text = it) }
