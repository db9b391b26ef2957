/*
 * Navigates from the settings screen to the edit profile destination when invoked as a no-argument
 * function reference bound to a settings fragment holder.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import com.rentavo.presentation.ui.core.navdirections.NavDirectionHelpers
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragmentHolder
import k2.NavDirections
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditProfileNavigationAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override operator fun invoke() {
        // The bound receiver must be a SettingsFragmentHolder; any other receiver makes this cast
        // throw ClassCastException.
        val navigationHelpers: NavDirectionHelpers =
            SettingsFragment.navigator((receiver as SettingsFragmentHolder).fragment)
        // Action id of the edit profile destination.
        val directions = NavDirections(2131362364)
        navigationHelpers.navigate(directions)
    }
}
