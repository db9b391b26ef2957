/*
 * Carries a fill direction and fraction for a modifier node. create builds a FillModifierNode with
 * both values, and update copies them onto an existing node. Equality and hashing use exactly
 * these two fields.
 */
package unnamed

import androidx.compose.foundation.layout.Direction

internal class FillElement(
  val direction: Direction,
  val fraction: Float,
) : ModifierNodeElement2<ModifierNode>() {
  override fun create(): ModifierNode =
    FillModifierNode().also {
      it.direction = direction
      it.fraction = fraction
    }

  override fun update(node: ModifierNode) {
    // Throws ClassCastException if the node is not a FillModifierNode.
    node as FillModifierNode
    node.direction = direction
    node.fraction = fraction
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FillElement) return false

    return this.direction == other.direction &&
            fraction == other.fraction
  }
  override fun hashCode(): Int {
    var result = direction.hashCode()
    result = 31 * result + fraction.hashCode()
    return result
  }
}
