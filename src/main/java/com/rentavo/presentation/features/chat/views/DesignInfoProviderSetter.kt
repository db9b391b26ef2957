/*
 * Semantics callback that passes the receiver it is invoked on, plus the state given at
 * construction, to kp9.a.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.b
import unnamed.kp9

class DesignInfoProviderSetter(
    private val state: b
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(reference: SemanticsPropertyReceiver) {
        kp9.a(reference, state)
    }
}
