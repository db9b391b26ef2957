/*
 * Runs the supplied completion callback once, from a suspending context.
 */
package com.rentavo.presentation.ui.screens.home.stories.dailywordteaser

suspend fun dailyWordTeaserOnComplete(onComplete: () -> Unit) {
    onComplete()
}
