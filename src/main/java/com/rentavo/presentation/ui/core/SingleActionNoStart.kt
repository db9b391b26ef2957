/*
 * A no-argument suspend action that does nothing and returns immediately when invoked.
 */
package com.rentavo.presentation.ui.core

internal class SingleActionNoStart : suspend () -> Unit {
    override suspend fun invoke() {
        // Do nothing
    }
}
