/*
 * Wraps a word lookup as a suspending function value that returns getWordInfoUseCase's Result for
 * sourceText.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import unnamed.WordInfo

internal class PracticeWordLookup(
    private val viewModel: PracticeWordViewModel,
    private val sourceText: String,
) : suspend () -> Result<WordInfo> {
    /**
     * The native language is read on each invoke, not at construction.
     */
    override suspend operator fun invoke(): Result<WordInfo> =
        viewModel.getWordInfoUseCase(
            sourceText,
            viewModel.getNativeLanguage(),
            true,
        )
}
