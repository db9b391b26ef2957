/*
 * Keeps a node's insets in step with the holder obtained for its view. onAttach derives insets
 * from that holder through insetsCalculation, invalidates only when they differ, and stores the
 * holder. onDetach releases this node's share of the holder and clears the view's listeners when
 * no share remains.
 */
package unnamed

import android.view.View

class ComposeViewHolder(
    insets: InsetsSpec,
) : InsetsNode(insets) {
    /**
     * Must be assigned before onAttach runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var insetsCalculation: (InsetsHolder) -> InsetsSpec
    var holder: InsetsHolder? = null

    override fun onAttach() {
        val view: View = NodeViews.requireView(this)
        val holder = androidx.datastore.preferences.protobuf.n.d(view)
        holder.incrementAccessors(view)
        val insets = insetsCalculation(holder)
        if (insets != this.insets) {
            this.insets = insets
            invalidateInsets()
        }
        this.holder = holder
        super.onAttach()
    }

    override fun onDetach() {
        val view: View = NodeViews.requireView(this)
        val holder = this.holder
        // The last detaching node removes the insets listeners from the view.
        if (holder != null && --holder.accessCount == 0) {
            ApplyInsetsCompat.setOnApplyWindowInsetsListener(view, null)
            InsetsAnimationCompat.setWindowInsetsAnimationCallback(view, null)
            view.removeOnAttachStateChangeListener(holder.insetsListener)
        }
        super.onDetach()
    }
}
