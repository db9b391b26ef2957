/*
 * Feeds a DeferredLookup over the list state, minimum height, index map and visible set through
 * l.k and Preconditions.transformFlow, collecting results with a SwitchCollector around onVisible.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.l
import unnamed.DeferredLookup
import unnamed.MutableState
import unnamed.Preconditions
import unnamed.SwitchCollector

suspend fun observeVisibleItems(listState: b, minVisibleChatHeightPx: Int, indexMap: Map<Int, Any>, visibleState: MutableState<Set<Any>>, onVisible: (Set<Any>) -> Unit) {
    Preconditions.transformFlow(l.k(DeferredLookup(0, minVisibleChatHeightPx, listState, indexMap, visibleState))).collect(SwitchCollector(onVisible, 5))
}
