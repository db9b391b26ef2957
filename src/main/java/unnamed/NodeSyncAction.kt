/*
 * Acts as a callback over TransformBase nodes that copies insets between nodes. The mode byte
 * chooses the direction of the copy.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class NodeSyncAction(
  private val node: TransformBase,
  private val mode: Byte
) : Function1<Any, Any> {
  override fun invoke(it: Any): Any =
    when (mode.toInt()) {
      // Pushes this node's effective insets to the visited node and calls onInsetsChanged only
      // when they differ. It then skips that node's subtree, so deeper nodes are not visited
      // through this path.
      0 -> {
        val other = it as TransformBase
        val match = node.effectiveInsets
        if (other.appliedInsets != match) {
          other.appliedInsets = match
          other.onInsetsChanged()
        }
        TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
      }
      else -> {
        // Pulls the visited node's effective insets into this node without a change check or
        // notification.
        node.appliedInsets = (it as TransformBase).effectiveInsets
        false
      }
    }
}
