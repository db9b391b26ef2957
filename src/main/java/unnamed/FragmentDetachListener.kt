/*
 * On detach, removes the fragment's tag from both tracker collections; lifecycle.a gets the
 * observer only if tags held that tag.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentDetachListener(
    private val tracker: FragmentTracker
) : FragmentLifecycleListener {
    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        if (tracker.tags.remove(fragment.tag)) {
            fragment.lifecycle.a(tracker.observer)
        }
        tracker.fragmentsByTag.remove(fragment.tag)
    }
}
