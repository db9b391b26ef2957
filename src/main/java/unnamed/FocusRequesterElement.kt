/*
 * Modifier element that creates FocusRequesterNode instances bound to a FieldState and rebinds
 * them on update.
 */
package unnamed

internal class FocusRequesterElement(
  val focusRequester: FieldState
) : ModifierNodeElement<FocusRequesterNode>() {

  override fun create():
      FocusRequesterNode {
    val node = FocusRequesterNode()
    node.focusRequester = focusRequester
    return node
  }

  /**
   * Removes the node from the old requester's nodes first, so it ends up listed only under the new
   * one.
   */
  override fun update(node: FocusRequesterNode) {
    node.focusRequester.nodes.remove(node)
    node.focusRequester = this.focusRequester
    this.focusRequester.nodes.add(node)
  }

  /**
   * Equality and hashCode depend only on focusRequester, so two elements holding the same
   * requester compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this ===
      other) {
      return true
    }
    if (other !is FocusRequesterElement) {
      return false
    }
    if (focusRequester != other
        .focusRequester) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return focusRequester.hashCode()
  }

  override fun toString(): String {
    return "FocusRequesterElement(focusRequester=$focusRequester)"
  }
  }
