/*
 * Modifier element that creates a com.skydoves.cloudy.a node from a state-change callback. On
 * update it sets the node's t flag, then either sets s when r holds, or invalidates the node when
 * n_2 holds, with r taking priority. Equality uses only the callback, while hash and toString also
 * fold in the fixed value 150.
 */
package unnamed

internal class CloudyModifierNodeElement(private val onStateChanged: (Boolean) -> Unit) : ModifierNodeElement<ModifierNode>() {

    override fun create(): ModifierNode = com.skydoves.cloudy.a(onStateChanged)
    override fun update(node: ModifierNode) {
        var cloudyNode = node as com.skydoves.cloudy.a

        cloudyNode.t=true
        if (cloudyNode.r) {
            cloudyNode.s=true
        }
        else if (cloudyNode.n_2) {
            ModifierHelpers.invalidateNode(cloudyNode)
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this===other) return true

        return other is CloudyModifierNodeElement && onStateChanged == other.onStateChanged
    }

    override fun hashCode(): Int {
        return onStateChanged.hashCode()+(Integer.hashCode(150) * 31)
    }

    override fun toString(): String {
        return "CloudyModifierNodeElement(radius=150, onStateChanged=" + onStateChanged + ")"
    }
}
