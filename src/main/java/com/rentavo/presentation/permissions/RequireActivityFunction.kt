package com.rentavo.presentation.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Callable reference for `requireActivity()` bound to a [Fragment].
 */
internal class RequireActivityFunction(
    private val receiver: Fragment
) : () -> FragmentActivity {
    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override operator fun invoke(): FragmentActivity = receiver.requireActivity()
}
