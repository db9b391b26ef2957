/*
 * Adapts a call to e on the stored b object into a one-argument function of ConstraintScope,
 * forwarding the references list and id map unchanged.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.constraintlayout.compose.b
import unnamed.ConstraintScope
import java.util.LinkedHashMap

private class ReadAndTalkConstraintBlock(
    private val constraintScope: b,
    private val references: List<Any?>,
    private val idToReference: LinkedHashMap<Any?, Any?>,
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(p1: ConstraintScope) {
        constraintScope.e(p1, references, idToReference)
    }
}
