package com.rentavo.presentation.ui.screens.home

/**
 * Declares no members, takes no constructor arguments and holds no state.
 */
internal class ShouldShowHomeFreeLessonsGiftPopupUseCase {
}
