/*
 * Modifier element for the material3 node u that copies the interaction source, checked flag and
 * animation spec into the node on both create and update. Equality and hash both cover all three
 * fields.
 */
package unnamed

import androidx.compose.material3.u

internal class ThumbElement(val interactionSource: InteractionSource, val checked: Boolean, val animationSpec: TransitionSpec) : ModifierNodeElement<ModifierNode>() {
    override fun create(): ModifierNode {
        var thumb = u()
        with(thumb) {
            this.o = interactionSource
            this.p = checked
            this.q = animationSpec
            // u and v start as NaN; update builds t and s from them only once they are no longer
            // NaN.
            thumb.u = Float.NaN
            thumb.v = Float.NaN
        }

        return thumb
    }

    override fun update(node: ModifierNode) {
        var thumb = node as u
        with(thumb) {
            this.o = interactionSource
            // The comparison runs before the assignment, so the node is invalidated only when
            // checked actually flips.
            if (this.p != checked) NodeInvalidator.invalidate(this)
            this.p = checked
            this.q = animationSpec
            // t and s are each filled only while still null, so each is built at most once.
            if(this.t == null && !this.v.isNaN()){
                this.t = MotionSpec.create(this.v)
            }
            if(this.s == null && !this.u.isNaN()){
                this.s = MotionSpec.create(this.u)
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ThumbElement && interactionSource == other.interactionSource && checked == other.checked && animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        return animationSpec.hashCode() + ObjectHelpers.hashWithBoolean(
            interactionSource.hashCode() * 31,
            31,
            checked
        )
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=" + interactionSource + ", checked=" + checked + ", animationSpec=" + animationSpec + ")"
    }
}
