/*
 * Creates a CallbackTransform node holding onCreate. Equality and hashing use onCreate's identity
 * alone, so elements differing only in onUpdate compare equal.
 */
package unnamed

/** Node element that creates a [CallbackTransform] holding [onCreate]. */
private class NodeElement(val onCreate: (Any?) -> Any?, val onUpdate: (Any?) -> Any?) : ModifierNodeElement2<ModifierNode>() {
  override fun create(): ModifierNode = CallbackTransform().also { it.callback = onCreate }

  override fun update(node: ModifierNode) {
    val transform = node as CallbackTransform
    // The identity check skips the write when the same lambda instance is passed again.
    if (onCreate !== transform.callback) {
      transform.callback = onCreate
    }
  }

  override fun equals(other: Any?): Boolean = this === other || (other is NodeElement && other.onCreate === onCreate)

  override fun hashCode(): Int = onCreate.hashCode()
}
