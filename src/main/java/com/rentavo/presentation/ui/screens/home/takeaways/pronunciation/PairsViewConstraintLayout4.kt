/*
 * Constraint callback that registers measurer as the design-info provider for whatever
 * ConstrainScope it receives, via DesignInfoSemantics.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.pronunciation

import androidx.constraintlayout.compose.b
import unnamed.ConstrainScope
import unnamed.DesignInfoSemantics

class PairsViewConstraintLayout4(private val measurer: b) : (ConstrainScope) -> Unit {
    override fun invoke(anon: ConstrainScope) {
        DesignInfoSemantics.setDesignInfoProvider(anon, measurer)
    }
}
