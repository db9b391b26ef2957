package com.rentavo.uikit.displaymode

/** Where a box sits in its container, row by row: ordinals 0-2 top, 3-5 centre, 6-8 bottom. */
enum class DisplayModeAlignment {
    TOP_START, TOP_CENTER, TOP_END,
    CENTER_START, CENTER, CENTER_END,
    BOTTOM_START, BOTTOM_CENTER, BOTTOM_END,
}
