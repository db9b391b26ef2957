/*
 * Semantics callback for the edit-message layout: each invoke hands the receiving SemanticsTarget
 * and the captured measurer to ConstraintSemantics.attachMeasurer, adding nothing else.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.constraintlayout.compose.c_2
import constraints.ConstraintSemantics
import kotlin.jvm.internal.Lambda
import semantics.SemanticsTarget

class EditMessageItemViewLayout4(
    @JvmField val measurer: c_2
) : Lambda<Unit>(1), Function1<SemanticsTarget, Unit> {

    override fun invoke(target: SemanticsTarget) {
        ConstraintSemantics.attachMeasurer(target, measurer)
    }
}
