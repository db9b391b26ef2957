/*
 * Reveals the item that follows a given index in an animated column: each call checks the next
 * index and, if it is in range and not yet visible, launches a coroutine in the held scope that is
 * handed the visible list and that index.
 */
package com.rentavo.presentation.ui.composeviews.animationUtils;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CoroutineContextProvider;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AnimateNextItemAction implements Function0 {
    public final int index;
    public final List items;
    public final SnapshotStateList visibleItems;
    public final CoroutineContextProvider scope;

    public AnimateNextItemAction(int i, List list, SnapshotStateList snapshotStateList, CoroutineContextProvider coroutineContextProvider) {
        this.index = i;
        this.items = list;
        this.visibleItems = snapshotStateList;
        this.scope = coroutineContextProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Works on index + 1, so for index 2 in a three-item list the next index is 3, which fails
        // the size check and nothing is launched. The contains check skips launching once that
        // index is already in the visible list.
        int index = this.index + 1;
        List list = this.items;
        if (index < list.size()) {
            SnapshotStateList snapshotStateList = this.visibleItems;
            if (!snapshotStateList.contains(Integer.valueOf(index))) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimatedColumnKt$AnimatedColumn$3$1$animateNextItem$1$1$1(this.visibleItems, index, null));
            }
        }
        return Unit.INSTANCE;
    }
}
