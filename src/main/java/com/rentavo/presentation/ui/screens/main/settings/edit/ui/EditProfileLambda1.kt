/*
 * Emits a box filling fraction 1.0 with CustomColors.surface and F_2.a, followed by
 * LoadingIndicator.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import W.g_2
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.d_2
import c0.F_2
import com.rentavo.presentation.ui.screens.main.userprofile.LoadingIndicator
import theme.CustomColors

/** AnimatedVisibility content: a full-size surface-colored box followed by [LoadingIndicator]. */
internal object EditProfileLambda1 : (s.c_2, d_2, Int) -> Unit {
    override fun invoke(
        scope: s.c_2,
        composer: d_2,
        changed: Int,
    ) {
        // There is no changed-flag check here, so both children are emitted on every invocation.
        // LoadingIndicator gets null with flags 0 and 1.
        androidx.compose.foundation.layout.e_2.a(
            e_2.e(q_2.d(g_2.b, 1.0f), CustomColors.surface, F_2.a),
            composer,
            0,
        )
        LoadingIndicator(null, composer, 0, 1)
    }
}
