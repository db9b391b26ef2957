/*
 * DisposableEffect body that attaches a KeyboardVisibilityInsetsListener to the activity's root
 * view, so inset changes update keyboardVisible, and clears that listener on dispose.
 */
package com.rentavo.presentation.ui.utils

import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat

 class KeyboardVisibilityEffect(
    private val context: Context,
    private val keyboardVisible: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val rootView: View?
        val activity = context.findActivity()
        // A context with no activity, or any other null link, leaves rootView null, so nothing is
        // attached and dispose does nothing.
        rootView = activity?.window?.decorView?.rootView
        if (rootView != null) {
            rootView.setInsetsListener(
                KeyboardVisibilityInsetsListener(
                    keyboardVisible
                )
            )
        }
        return effectScope.onDispose { rootView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) } }
    }
}
