/*
 * Runs ScoreView again with every captured argument as it stands: modifier, score, the two Long
 * container colors and the nullable headerTextStringRes. Only the changed mask differs: it is ORed
 * with 1, so 0 becomes 1 before j.K.
 */
package com.rentavo.presentation.ui.screens.home.ui.views

import H9.e_2
import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2

internal class ScoreViewLambda(
    val modifier: Modifier,
    val score: Int,
    val innerContainerColor: Long,
    val subContainerColor: Long,
    val headerTextStringRes: Int?,
    val changed: Int,
    val default: Int
) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        (p2 as Number).toInt()
        val updatedChanged = j.K(changed or 1)
        ScoreView(modifier, score, innerContainerColor, subContainerColor, headerTextStringRes, composer, updatedChanged, default)
        return o_2.a
    }
}
