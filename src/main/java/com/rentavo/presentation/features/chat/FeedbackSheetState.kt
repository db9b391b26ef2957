package com.rentavo.presentation.features.chat

import androidx.compose.ui.unit.Dp

/** The feedback sheet's list scroll position: its first visible item and that item's offset in px. */
class ListScrollState(val firstVisibleItem: Int = 0, val firstVisibleItemOffset: Int = 0)

/** The sheet's drag offset from its resting anchor, in px. */
class SheetDragState(val offset: Float = 0f)

/** Whether the sheet's content is shown expanded. */
class SheetContentState(val expanded: Boolean = false)

/** The height the sheet is laid out against and its collapsed, half and expanded anchors. */
data class SheetAnchors(
    val height: () -> Dp,
    val collapsed: () -> Dp,
    val half: () -> Dp,
    val expanded: () -> Dp,
)

/** The chat's feedback sheet, as the chat view model holds it. */
data class FeedbackSheetState(
    val scroll: ListScrollState,
    val drag: SheetDragState,
    val content: SheetContentState,
    val anchors: SheetAnchors,
) {
    val isExpanded: Boolean get() = content.expanded
}
