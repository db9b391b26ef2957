/*
 * Wraps a JoinedUser call as a (Composer, Int) lambda that captures the user, the current-user
 * flag and change flags.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import L.j
import androidx.compose.runtime.Composer
import users.User

private class JoinedUserContent(
    private val user: User,
    private val isCurrent: Boolean,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored, and j.K gets the captured flags with bit 0 set.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = JoinedUser(user, isCurrent, composer, j.K(changedFlags or 1))
}
