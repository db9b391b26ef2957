/*
 * Compose modifier node that drives scrolling by delegating to a draggable node and to the node of
 * the active overscroll effect. The active effect is reverseOverscrollEffect when reverseDirection
 * is set and overscrollEffect otherwise. ensureDelegate attaches that effect's node, and
 * updateParams or a change of LocalScrollConfig detaches and rebuilds it. isReversed is derived
 * from reverseScrolling, orientation and layout direction, and each change of it is pushed to the
 * draggable node with the other parameters. The draggable node exists only after onAttach, so
 * earlier updates only store values.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection

class ScrollableNode(
    private var scrollState: ScrollableState,
    private var orientation: Orientation,
    var overscrollEffect: OverscrollEffect?,
    private var enabled: Boolean,
    private var reverseDirection: Boolean,
    private var reverseScrolling: Boolean,
    private var flingBehavior: FlingBehavior?,
    private var bringIntoViewSpec: BringIntoViewSpec?,
    private var interactionSource: InteractionSource?,
) : DelegatingNode(), CompositionLocalConsumer, ObserverNode {

    /**
     * Built in ensureDelegate as a wrapper around overscrollEffect when reverseDirection is set;
     * reset to null when the scroll config changes.
     */
    var reverseOverscrollEffect: androidx.compose.foundation.c? = null

    private var draggableNode: androidx.compose.foundation.gestures.r? = null

    /**
     * Node of the active overscroll effect, kept after onDetach so that ensureDelegate can attach
     * it again.
     */
    private var delegateNode: ModifierNode? = null

    /**
     * Last LocalScrollConfig seen; a different value forces the effect delegate to be rebuilt.
     */
    private var lastScrollConfig: ScrollConfig? = null

    // Resolved direction, taking layout direction and orientation into account
    private var isReversed = false

    override val shouldAutoInvalidate = false

    override fun onAttach() {
        // isReversed is computed before the draggable node is built because it is one of its
        // arguments; once attached, the real layout direction is used.
        isReversed = computeIsReversed()
        ensureDelegate()
        // Created once per node instance; later attachments reuse the existing draggable node.
        if (draggableNode == null) {
            val draggableNode = androidx.compose.foundation.gestures.r(
                bringIntoViewSpec,
                flingBehavior,
                interactionSource,
                if (reverseDirection) reverseOverscrollEffect else overscrollEffect,
                scrollState,
                orientation,
                enabled,
                isReversed,
            )
            delegate(draggableNode)
            this.draggableNode = draggableNode
        }
    }

    override fun onDetach() {
        // Only the effect node is undelegated; delegateNode stays set, so the next onAttach
        // delegates it again.
        delegateNode?.let { undelegate(it) }
    }

    /**
     * Only a changed isReversed triggers updateParams, which is passed the current values so
     * nothing else changes.
     */
    override fun onObservedReadsChanged() {
        val newValue = computeIsReversed()
        if (isReversed != newValue) { // Layout direction changed the resolved direction
            isReversed = newValue
            updateParams(
                bringIntoViewSpec,
                flingBehavior,
                interactionSource,
                if (reverseDirection) reverseOverscrollEffect else overscrollEffect,
                scrollState,
                orientation,
                reverseDirection,
                enabled,
                reverseScrolling
            )
        }
    }

    /**
     * Does nothing when the delegate exists and is attached. Otherwise it re-delegates the
     * existing node, or, when none exists, picks the active effect and delegates that effect's
     * node.
     */
    fun ensureDelegate() {
        val node = delegateNode
        if (node == null) {
            if (reverseDirection) {
                DescriptorFactory.runDeferred(this) {
                    // Requires overscrollEffect to be non-null whenever reverseDirection is set.
                    reverseOverscrollEffect = ReverseOverscrollEffect(overscrollEffect!!)
                }
            }
            val effect = if (reverseDirection) reverseOverscrollEffect else overscrollEffect
            if (effect != null) {
                val effectNode = (effect as androidx.compose.foundation.c).i
                // If the effect node is already attached, delegateNode stays null.
                if (!effectNode.node.isAttached) {
                    delegate(effectNode)
                    delegateNode = effectNode
                    return
                }
            }
        } else if (!node.node.isAttached) {
            delegate(node)
        }
    }

    fun computeIsReversed(): Boolean {
        // Example: reverseScrolling false gives true for Ltr or vertical scrolling and false for
        // horizontal scrolling in Rtl; Ltr is assumed before attach.
        val layoutDirection = if (isAttached) requireLayoutNode().layoutDirection else LayoutDirection.Ltr
        if (layoutDirection == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            return reverseScrolling
        }
        return !reverseScrolling
    }

    fun updateParams(
        bringIntoViewSpec: BringIntoViewSpec?,
        flingBehavior: FlingBehavior?,
        interactionSource: InteractionSource?,
        overscrollEffect: OverscrollEffect?,
        scrollState: ScrollableState,
        orientation: Orientation,
        reverseDirection: Boolean,
        enabled: Boolean,
        reverseScrolling: Boolean
    ) {
        this.scrollState = scrollState
        this.orientation = orientation

        var reverseDirectionChanged = false
        if (this.reverseDirection != reverseDirection) {
            this.reverseDirection = reverseDirection
            reverseDirectionChanged = true
        }

        var overscrollChanged =
            if (this.overscrollEffect != overscrollEffect) {
                this.overscrollEffect = overscrollEffect
                true
            } else {
                false
            }

        // The delegate is rebuilt when reverseDirection flips, or when overscrollEffect changed
        // while it is the active effect; a change while reversed leaves the reverse wrapper as it
        // is.
        if (reverseDirectionChanged || (overscrollChanged && !reverseDirection)) {
            delegateNode?.let { undelegate(it) }
            this.delegateNode = null
            ensureDelegate()
        }

        this.enabled = enabled
        this.reverseScrolling = reverseScrolling
        this.flingBehavior = flingBehavior
        this.interactionSource = interactionSource
        this.bringIntoViewSpec = bringIntoViewSpec

        // Recomputed after reverseScrolling and orientation are stored, since both feed
        // computeIsReversed.
        val newIsReversed = computeIsReversed()
        this.isReversed = newIsReversed
        // Null before onAttach; the stored values are then used when the draggable node is
        // created.
        draggableNode?.u1(
            bringIntoViewSpec,
            flingBehavior,
            interactionSource,
            if (this.reverseDirection) reverseOverscrollEffect else this.overscrollEffect,
            scrollState,
            orientation,
            enabled,
            newIsReversed,
        )
    }

    override fun onLocalsChanged() {
        val newScrollConfig = readCompositionLocal(LocalScrollConfig)

        // A changed config discards the reverse wrapper and rebuilds the effect delegate, then
        // refreshes the draggable node with the unchanged parameters and the current effect.
        if (newScrollConfig != lastScrollConfig) {
            lastScrollConfig = newScrollConfig
            reverseOverscrollEffect = null
            delegateNode?.let { undelegate(it) }
            this.delegateNode = null
            ensureDelegate()
            draggableNode?.u1(
                bringIntoViewSpec,
                flingBehavior,
                interactionSource,
                if (reverseDirection) reverseOverscrollEffect else overscrollEffect,
                scrollState,
                orientation,
                enabled,
                isReversed,
            )
        }
    }
}
