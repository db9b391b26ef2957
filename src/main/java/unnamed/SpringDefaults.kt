/*
 * Maps each value converter to a Float. The float converter gets 0.01, the two dp converters get
 * 0.4, and the other six get 1.
 */
package unnamed

object SpringDefaults {
  val defaults: Map<ValueConverter, Float> =
    mapOf(
      PainterResolver.intConverter to 1f,
      PainterResolver.intSizeConverter to 1f,
      PainterResolver.intOffsetConverter to 1f,
      PainterResolver.floatConverter to 0.01f,
      PainterResolver.rectConverter to 1f,
      PainterResolver.sizeConverter to 1f,
      PainterResolver.offsetConverter to 1f,
      PainterResolver.dpConverter to 0.4f,
      PainterResolver.dpOffsetConverter to 0.4f,
    )
}
