/*
 * Slide for a completed scenario whose type is fixed to SCENARIO_COMPLETED, so equality and hash
 * in effect depend on the ScenarioCompletedValue alone.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

public class ScenarioCompletedSlide(value: ScenarioCompletedValue) : SlideBase() {
  public val slideType: SlideType

  public final val value: ScenarioCompletedValue

  init {
    this.slideType = SlideType.SCENARIO_COMPLETED
    this.value = value
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ScenarioCompletedSlide) {
      return false
    }
    if (this.slideType != other.slideType) {
      return false
    }
    return this.value == other.value
  }

  public override fun hashCode(): Int = 31 * this.slideType.hashCode() + this.value.hashCode()

  /**
   * The slide type is printed under the label name.
   */
  public override fun toString(): String = "ScenarioCompleted(name=" + this.slideType + ", value=" + this.value + ")"
}
