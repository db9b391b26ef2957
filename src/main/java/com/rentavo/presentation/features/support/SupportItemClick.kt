/*
 * Routes a support button click by its type's ordinal: the first emits the button URL, the second
 * emits an email subject, the third navigates to contact support and the fourth shows the restore
 * warning.
 */
package com.rentavo.presentation.features.support

import com.rentavo.app.R
import unnamed.NavigateToDestination
import unnamed.SupportButton

internal suspend fun SupportViewModel.onItemClick(item: SupportButton) {
    // Dispatch depends on the declaration order of SupportButtonType, so reordering its constants
    // changes which action each button runs.
    when (item.type.ordinal) {
        0 -> buttonRequests.emit(item.url)
        1 -> errorRequests.emit(context.getString(R.string.support_email_subject_support_rentavo_ai))
        2 -> navigate(
            NavigateToDestination(
                R.id.action_supportFragment_to_contactSupportFragment
            ), null
        )

        3 -> config.showWarning()
        else -> throw NoWhenBranchMatchedException()
    }
}
