/*
 * A suspending header effect that takes a focus requester but runs no statements.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.ui.focus.FocusRequester

internal suspend fun ffParamHeaderEffect(focusRequester: FocusRequester) {
}
