/*
 * Holds an anim value together with a mutable Long start size and gives the pair value equality,
 * comparing sizes through SizeValue.areEqual and printing them through SizeValue.describe.
 */
package unnamed

class AnimData(val anim: androidx.compose.animation.core.a, var startSize: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnimData) {
            return false
        }
        return anim == other.anim && SizeValue.areEqual(startSize, other.startSize)
    }

    override fun hashCode(): Int {
        return startSize.hashCode() + anim.hashCode() * 31
    }

    override fun toString(): String {
        return "AnimData(anim=" + anim + ", startSize=" + SizeValue.describe(startSize) + ")"
    }
}
