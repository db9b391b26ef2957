/*
 * Scope-taking suspend action that ignores its scope and passes both stored blocks to
 * coordinator.getWhenMode, discarding the result.
 */
package com.rentavo.presentation.ui.screens.home.chat

import coroutine.CoroutineScope

private class RunWhenModeAction(
        private val coordinator: VisemesCoordinator,
        private val firstBlock: suspend () -> Unit,
        private val secondBlock: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.getWhenMode(firstBlock, secondBlock)
    }
}
