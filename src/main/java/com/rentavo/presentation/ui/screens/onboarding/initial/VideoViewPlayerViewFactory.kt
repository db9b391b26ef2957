/*
 * Each call builds a new instance from the captured context and ignores the context argument.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import android.content.Context
import k4.l_2

internal class VideoViewPlayerViewFactory(
    private val context: Context,
) : (Context) -> l_2 {
    override fun invoke(it: Context): l_2 {
        return l_2(context)
    }
}
