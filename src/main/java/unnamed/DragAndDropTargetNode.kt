/*
 * Links drag-and-drop targets into a tree through parentNode and childNode and routes each drag
 * event along those links. updateTarget does the main work: on each move it keeps or replaces the
 * child under the event position, then sends entered and ended notifications so the newly hit
 * target is entered before the previous one is ended. dispatchEntered and dispatchDrop go up to
 * the parent when one is set and otherwise down to the child. dispatchEnded notifies both sides
 * and then forgets the child, and onReset drops both links.
 */
package unnamed

import androidx.compose.ui.draganddrop.`DragAndDropNode$onMoved$$inlined$firstDescendantOrNull$1`

import kotlin.jvm.internal.Ref

/**
 * Node that passes drag-and-drop events on to its current child target or to its parent.
 */
class DragAndDropTargetNode :
    ModifierNodeBase(),
    SizeAwareNode,
    ValueProvider,
    DragDropReceiver {
    /**
     * Parent receiver; every dispatch method casts it to DragAndDropTargetNode before forwarding.
     */
    var parentNode: DragDropReceiver? = null
    /**
     * Child that took the last event; updateTarget replaces it, and dispatchEnded and onReset
     * clear it.
     */
    var childNode: DragAndDropTargetNode? = null
    var measuredSize = 0L

    /**
     * Forwards to the current child, or to the parent when there is no child.
     */
    fun dispatchEvent(adapterRef: AdapterRef): Boolean {
        // Recurses down through children and, where a node has no child, up to its parent; returns
        // false when neither link is set.
        val child = childNode
        return if (child == null) {
            val parent = parentNode
            if (parent != null) {
                (parent as DragAndDropTargetNode).dispatchEvent(adapterRef)
            } else {
                false
            }
        } else {
            child.dispatchEvent(adapterRef)
        }
    }

    fun dispatchEntered(adapterRef: AdapterRef) {
        val parent = parentNode
        if (parent == null) {
            val child = childNode
            if (child != null) {
                child.dispatchEntered(adapterRef)
            }
        } else {
            (parent as DragAndDropTargetNode).dispatchEntered(adapterRef)
        }
    }

    fun dispatchEnded(adapterRef: AdapterRef) {
        val parent = parentNode
        if (parent != null) {
            (parent as DragAndDropTargetNode).dispatchEnded(adapterRef)
        }
        val child = childNode
        if (child != null) {
            child.dispatchEnded(adapterRef)
        }
        // With the child cleared, the next updateTarget sees current as null and treats any hit as
        // a fresh entry.
        childNode = null
    }

    override fun setSize(size: Long) {
        this.measuredSize = size
    }

    // Finds the descendant under the event position and moves enter/exit notifications to it.
    fun updateTarget(adapterRef: AdapterRef) {
        // A current child that still contains the event position is kept without searching the
        // descendants again.
        val current = childNode
        val newChild = if (current != null && DropTargetUtils.containsPosition(current, AudioIds.positionOf(adapterRef))) {
            current
        } else {
            val n: ValueProvider?
            if (!node.isAttached) {
                // A detached node has no descendants to search, so no new child is found.
                n = null
            } else {
                // The traversal lambda stores the first matching descendant in ref; ref stays null
                // when nothing matches.
                val ref = Ref.ObjectRef<Any?>()
                TraversalUtils.traverseDescendants(
                    this,
                    `DragAndDropNode$onMoved$$inlined$firstDescendantOrNull$1`(ref, this, adapterRef)
                )
                n = ref.element as ValueProvider?
            }
            n as DragAndDropTargetNode?
        }
        // Moving from this level into a child: the child is entered and refined further, then the
        // parent is told the drag has ended.
        if (newChild != null && current == null) {
            newChild.dispatchEntered(adapterRef)
            newChild.updateTarget(adapterRef)
            val parent = parentNode
            if (parent != null) {
                (parent as DragAndDropTargetNode).dispatchEnded(adapterRef)
            }
        } else if (newChild == null && current != null) {
            // Moving from the child back to this level: the parent is entered and refined before
            // the old child ends.
            val parent = parentNode
            if (parent != null) {
                val parentTarget = parent as DragAndDropTargetNode
                parentTarget.dispatchEntered(adapterRef)
                parentTarget.updateTarget(adapterRef)
            }
            current.dispatchEnded(adapterRef)
        } else {
            // Switching between two children enters the new one before ending the old one.
            if (newChild != current) {
                newChild?.dispatchEntered(adapterRef)
                newChild?.updateTarget(adapterRef)
                current?.dispatchEnded(adapterRef)
            } else {
                // it must be that newChild == childNode
                if (newChild != null) {
                    newChild.updateTarget(adapterRef)
                } else {
                    // With no child before or after, the update is passed up to the parent.
                    val parent = parentNode
                    if (parent != null) {
                        (parent as DragAndDropTargetNode).updateTarget(adapterRef)
                    }
                }
            }
        }
        // Recorded for the next call, which compares against it to choose between keeping,
        // entering and ending.
        childNode = newChild
    }

    fun dispatchDrop(adapterRef: AdapterRef) {
        val parent = parentNode
        if (parent == null) {
            val child = childNode
            if (child != null) {
                child.dispatchDrop(adapterRef)
            }
        } else {
            (parent as DragAndDropTargetNode).dispatchDrop(adapterRef)
        }
    }

    override fun onReset() {
        parentNode = null
        childNode = null
    }

    /**
     * Every instance returns the same NodeKeys.dragAndDrop value.
     */
    override fun getValue(): Any {
        return NodeKeys.dragAndDrop
    }
}
