/*
 * Pairs a target alpha with the FadeSpec used to animate toward it, and compares and hashes by
 * both fields.
 */
package unnamed

public class Fade(alpha: Float, animationSpec: FadeSpec) {
  public final val alpha: Float

  public final val animationSpec: FadeSpec

  init {
    this.alpha = alpha
    this.animationSpec = animationSpec
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Fade) {
      return false
    }
    // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
    // Float.hashCode.
    if (this.alpha.compareTo(other.alpha) != 0) {
      return false
    }
    return this.animationSpec == other.animationSpec
  }

  public override fun hashCode(): Int {
    return this.alpha.hashCode() * 31 + this.animationSpec.hashCode()
  }

  public override fun toString(): String {
    return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")"
  }
}
