package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import p0.k

// Stores the width of the given layout coordinates (the upper 32 bits of
// the packed size) in the width state.
internal class AnimationContainerWidthCapture(
    private val widthState: ParcelableSnapshotMutableIntState,
) : Function1<k, Unit> {
    override fun invoke(layoutCoordinates: k) {
        // After the shift, toInt keeps exactly the former upper 32 bits, so sign extension cannot
        // alter them.
        widthState.intValue = (layoutCoordinates.G() shr 32).toInt()
    }
}
