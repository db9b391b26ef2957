/*
 * Records the current top offset, then streams values from l.k over an OffsetLambda into a
 * ScrollOffsetCollector.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.l
import kotlin.jvm.internal.Ref
import unnamed.MutableState
import unnamed.OffsetLambda
import unnamed.ScrollOffsetCollector

suspend fun collectScrollOffsets(topOffsetState: MutableState<Number>, listState: b, topSpacerHeightPx: Int, offsetState: MutableState<Int>) {
    // A mutable holder lets the collector start from the offset seen here.
    var lastTopOffset = Ref.FloatRef()
    lastTopOffset.element = (topOffsetState.value as Number).toFloat();
    l.k(OffsetLambda(topOffsetState, 4)).collect(ScrollOffsetCollector(lastTopOffset, listState, topSpacerHeightPx, offsetState))
}
