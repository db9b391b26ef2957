/*
 * Records all nine arguments of a ReadAndTalkHeaderView call, plus its changed and defaults masks,
 * so that invoke can replay the header with a composer supplied later.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.runtime.d_2
import functions.Action0
import functions.ComposableContent2
import results.UnitResult
import state.ComposeSupport
import state.MutableTextState

internal class ReadAndTalkHeaderViewContent(
    @JvmField val state: Boolean,
    @JvmField val onClick: Action0,
    @JvmField val progress: MutableTextState,
    @JvmField val isActive: Float,
    @JvmField val onError: Action0,
    @JvmField val errorMessage: String,
    @JvmField val showLoading: String,
    @JvmField val onStartRecording: Action0,
    @JvmField val startRecording: Action0,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : ComposableContent2<d_2, Int, UnitResult> {

    override fun invoke(
        composer: d_2,
        unusedFlags: Int,
    ): UnitResult {
        // The Int passed to invoke is discarded; the flags are the stored changed mask with bit
        // 0x1 set, passed through updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changed or 0x1)
        // The arguments are passed back in the same order the constructor takes them.
        ReadAndTalkHeaderView(
            state,
            onClick, progress, isActive, onError, errorMessage, showLoading, onStartRecording, startRecording, composer, flags, defaults
        )
        return UnitResult.INSTANCE
    }
}
