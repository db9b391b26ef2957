/*
 * Navigates the grandparent MainFlowHostFragment's controller to navInitialGraph with empty
 * arguments; if the fragment two levels up is missing or of another type, invoke does nothing.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

internal class EditProfileNavigateToInitialGraph(
    private val fragment: EditProfileFragment,
) : () -> Unit {

    override fun invoke() {
        val parent = fragment.parentFragment
                    ?.parentFragment as? MainFlowHostFragment ?: return
        parent.findNavController()?.navigate(R.id.navInitialGraph, bundleOf(), null)
    }
}
