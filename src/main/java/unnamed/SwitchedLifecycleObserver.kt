/*
 * Lifecycle callback that dispatches on kind. Kind 0 marks a destroyed fragment's navigation
 * transition complete. Kind 1 pushes the new lifecycle state to the controller and to each back
 * stack record. Kind 2 enables the tracker only between start and stop. Any other kind calls e on
 * destroy.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class SwitchedLifecycleObserver(
	val target: Any?,
	val kind: Byte
) : LifecycleEventCallback {

	override fun onStateChanged(source: LifecycleHost, event: Lifecycle.Event) {
		when (kind.toInt()) {
			0 -> {
				val navigator = target as FragmentScreenNavigator
				if (event == Lifecycle.Event.ON_DESTROY) {
					val fragment = source as Fragment
					// Takes the latest transition whose id equals the fragment tag. If none
					// matches, nothing is marked.
					val entry = navigator.state().transitions.flow.value.lastOrNull { it.id == fragment.tag }
					if (entry != null) {
						if (FragmentScreenNavigator.isLoggingEnabled()) {
							Log.v(
								"FragmentNavigator",
								"Marking transition complete for entry $entry due to fragment $source lifecycle reaching DESTROYED"
							)
						}
						navigator.state().markTransitionComplete(entry)
					}
				}
			}
			1 -> {
				val locker = target as NavigationController
				locker.hostState = event.targetState
				if (locker.graph != null) {
					// Iterates a copy, so changes to backStack made during updateState do not
					// affect this loop.
					val records = locker.backStack.toMutableList()
					for (record in records) {
						val impl = record.impl
						(impl.entry as NavEntry).hostState = event.targetState
						impl.hostState = event.targetState
						impl.updateState()
					}
				}
			}
			2 -> {
				val callback = target as StartedStateTracker
				if (event == Lifecycle.Event.ON_START) {
					callback.enabled = true
				} else if (event == Lifecycle.Event.ON_STOP) {
					callback.enabled = false
				}
			}
			else -> {
				val state = target as androidx.compose.ui.platform.a
				if (event == Lifecycle.Event.ON_DESTROY) {
					state.e()
				}
			}
		}
	}
}
