/*
 * Provides one shared, stateless three-argument composable for the home screen's animated content,
 * drawing a background layer and then the user profile view, with the AnimatedVisibility scope
 * left unused.
 */
package com.rentavo.presentation.ui.screens.home.ui

import W.g_2
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import c0.F_2
import com.rentavo.presentation.ui.screens.main.userprofile.UserProfileViews
import kotlin.jvm.internal.Lambda
import theme.CustomColors

// Content shown inside the AnimatedVisibility block of the home screen.
internal class ComposableSingletonsHomeUIKtLambda11 : Lambda<Unit>(3), (s.c_2, Composer, Int) -> Unit {

    /**
     * The scope argument is never read, and both calls always get 0 as their change flags
     * regardless of the incoming i.
     */
    override fun invoke(animatedVisibilityScope: s.c_2, composer: Composer, i: Int) {
        // Drawn first, so the background layer tinted with CustomColors.BgDefault sits beneath the
        // profile content emitted after it.
        androidx.compose.foundation.layout.e_2.a(e_2.e(q_2.d(g_2.b, 1.0f), CustomColors.BgDefault, F_2.a), composer, 0)
        // Passes null for the first argument together with the flags 0 and 1.
        UserProfileViews.UserProfile(null, composer, 0, 1)
    }

    companion object {
        /**
         * The class has no fields, so this single shared object can serve every use.
         */
        @JvmField
        val INSTANCE = ComposableSingletonsHomeUIKtLambda11()
    }
}
