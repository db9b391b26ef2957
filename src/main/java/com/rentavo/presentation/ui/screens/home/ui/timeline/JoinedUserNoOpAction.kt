/*
 * Provides a single shared action that does nothing when invoked.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

private class JoinedUserNoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = JoinedUserNoOpAction()
    }
}
