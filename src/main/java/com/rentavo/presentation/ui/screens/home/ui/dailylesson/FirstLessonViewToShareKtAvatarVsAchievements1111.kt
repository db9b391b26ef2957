/*
 * Callback that ignores its d_2 argument, calls Ja.a_2.a() and then sets visibleState to true, so
 * state observers see the change only after that call returns.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import r2.d_2

internal class FirstLessonViewToShareKtAvatarVsAchievements1111(
    @JvmField val visibleState: MutableState<Boolean>
) : Lambda<Unit>(1), (d_2) -> Unit {

    override fun invoke(it: d_2) {
        Ja.a_2.a()
        visibleState.setValue(true)
    }
}
