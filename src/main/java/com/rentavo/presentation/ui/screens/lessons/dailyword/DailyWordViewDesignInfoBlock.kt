/*
 * Passes the stored b object to DesignInfoSemantics.setDesignInfoProvider along with the
 * ConstrainScope it is invoked with.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.constraintlayout.compose.b
import unnamed.ConstrainScope
import unnamed.DesignInfoSemantics

private class DailyWordViewDesignInfoBlock(
    private val constraintState: b,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(p1: ConstrainScope) {
        DesignInfoSemantics.setDesignInfoProvider(p1, constraintState)
    }
}
