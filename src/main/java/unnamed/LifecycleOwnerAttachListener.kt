package unnamed

import android.view.View
import androidx.compose.ui.platform.a
import androidx.compose.ui.platform.w
import kotlin.jvm.internal.Ref

/**
 * Once [view] is attached, looks up its view-tree lifecycle owner, stores the disposer
 * obtained for that lifecycle and stops listening.
 */
class LifecycleOwnerAttachListener(
    private val view: a,
    private val disposer: Ref.ObjectRef<(() -> Unit)?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(param: View) {
        // Throws IllegalStateException if nothing in the view tree supplies a lifecycle owner by
        // attach time.
        val lifecycleOwner =
            checkNotNull(ViewTreeLookup.findLifecycleOwner(view)) {
                "View tree for $view has no ViewTreeLifecycleOwner"
            }
        disposer.element = w.a(view, lifecycleOwner.lifecycle)
        // Removing itself makes this one-shot, so a later re-attach never replaces the stored
        // disposer.
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(param: View) {}
}
