/*
 * Function object that registers the held measurer as design info provider on each semantics
 * receiver it is given.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

internal class DesignInfoProvider(
    private val measurer: androidx.constraintlayout.compose.b,
) : (SemanticsReceiver) -> Unit {
    override fun invoke(ref: SemanticsReceiver) {
        DesignInfoSemantics.setDesignInfoProvider(ref, measurer)
    }
}
