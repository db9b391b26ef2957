/*
 * Acts as a (View) -> Unit callback that, only while the state holder reads true, posts a
 * TaskDispatcher to the view's queue.
 */
package com.rentavo.presentation.ui.composeviews.utils

import android.view.View
import unnamed.StateHolder
import unnamed.TaskDispatcher

@Suppress("UNCHECKED_CAST")
internal class BitmapComposableCapture<T>(
    private val state: StateHolder<Boolean>,
    private val callback: (T?) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (state.value) {
            // The callback is cast to take Any?, so T is not checked at runtime.
            view.post(TaskDispatcher(view, callback as (Any?) -> Unit, 20))
        }
    }
}
