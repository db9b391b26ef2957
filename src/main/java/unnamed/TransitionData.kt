/*
 * Optional transition effects, a hold flag and an extra effects map, all defaulted.
 */
package unnamed

internal data class TransitionData(
  val fade: Fade? = null,
  val slide: Slide? = null,
  val changeSize: ChangeSize? = null,
  val scale: Scale? = null,
  val veil: Veil? = null,
  val hold: Boolean = false,
  val effectsMap: Map<Any, Any?> = emptyMap()
)
