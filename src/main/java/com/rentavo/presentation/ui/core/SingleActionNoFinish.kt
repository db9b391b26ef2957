/*
 * A no-argument suspend action that returns at once with no effect.
 */
package com.rentavo.presentation.ui.core

internal class SingleActionNoFinish : suspend () -> Unit {
    override suspend fun invoke() {
        // Do nothing
    }
}
