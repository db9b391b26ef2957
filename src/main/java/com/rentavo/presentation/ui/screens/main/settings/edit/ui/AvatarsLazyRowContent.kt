/*
 * Fills a LazyRow with one add-button item first, then one item per avatar in list order. Each
 * item is wrapped by androidx.compose.runtime.internal.a_2 with its own fixed number and true.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.runtime.snapshots.e_2
import model.AvatarItem

/**
 * LazyRow content: a leading [AvatarAddButton] item followed by one [AvatarItemContent] per
 * entry of [avatars].
 */
internal class AvatarsLazyRowContent(
    private val avatars: e_2<AvatarItem>,
    private val onAddClick: () -> Unit,
    private val onItemClick: (AvatarItem) -> Unit,
) : (androidx.compose.foundation.lazy.c_2) -> Unit {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.c_2) {
        val addButton = AvatarAddButton(onAddClick)
        androidx.compose.foundation.lazy.c_2.a(
            lazyListScope,
            null,
            androidx.compose.runtime.internal.a_2(1744645581, true, addButton),
            3,
        )
        // Walks the snapshot list with its list iterator. An empty list leaves the add button as
        // the only item. Every cell captures its own item together with the shared onItemClick.
        val stateListIt = avatars.listIterator()
        while (stateListIt.hasNext()) {
            val item = stateListIt.next()
            androidx.compose.foundation.lazy.c_2.a(
                lazyListScope,
                null,
                androidx.compose.runtime.internal.a_2(
                    -857641336,
                    true,
                    AvatarItemContent(onItemClick = onItemClick, item = item),
                ),
                3,
            )
        }
    }
}
