/*
 * Modifier element that builds a ShapeModifierNode for its shape and, on update, copies a
 * different shape into the existing node and calls onShapeChanged. Equality and hashing use only
 * shape, so the inspector never affects whether a node is reused.
 */
package unnamed

@Suppress("ModifierNodeInspectableProperty")
internal class ShapeModifierElement(
    private val shape: InsetsValues2,
    private val inspector: Function1<InspectorInfo, Unit>,
) : ModifierNodeElement2<ShapeModifierNode>() {

  override fun create(): ShapeModifierNode {
    return ShapeModifierNode(shape)
  }

  override fun update(node: ShapeModifierNode) {
    if (shape != node.shape) {
      node.shape = shape
      node.onShapeChanged()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShapeModifierElement) return false
    return other.shape == shape
  }

  override fun hashCode(): Int = shape.hashCode()

}
