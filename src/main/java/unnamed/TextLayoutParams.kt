/*
 * Immutable bundle of text layout inputs: text, spans, line limit, optional top and bottom brushes
 * with their alphas, and font metrics. equals needs the exact same runtime class and compares
 * every field, leaving the span list until last. hashCode folds the same fields in a fixed order
 * through helper functions, so equal params hash alike.
 */
package unnamed

public class TextLayoutParams(
  text: String,
  spans: List<*>,
  maxLines: Int,
  topBrush: PaintBrush?,
  topAlpha: Float,
  bottomBrush: PaintBrush?,
  bottomAlpha: Float,
  lineHeight: Float,
  breakStrategy: Int,
  fontWeight: Int,
  ascent: Float,
  descent: Float,
  initialLeading: Float,
  letterSpacing: Float
) : TextLayoutBase() {
  public final val maxLines: Int

  public final val spans: List<*>

  public final val text: String

  public final val topBrush: PaintBrush?

  public final val topAlpha: Float

  public final val bottomBrush: PaintBrush?

  public final val bottomAlpha: Float

  public final val lineHeight: Float

  public final val breakStrategy: Int

  public final val fontWeight: Int

  public final val ascent: Float

  public final val descent: Float

  public final val initialLeading: Float

  public final val letterSpacing: Float

  init {
    this.text = text
    this.spans = spans
    this.topBrush = topBrush
    this.topAlpha = topAlpha
    this.bottomBrush = bottomBrush
    this.bottomAlpha = bottomAlpha
    this.lineHeight = lineHeight
    this.breakStrategy = breakStrategy
    this.fontWeight = fontWeight
    this.ascent = ascent
    this.descent = descent
    this.initialLeading = initialLeading
    this.letterSpacing = letterSpacing
    this.maxLines = maxLines
  }

  /**
   * Comparing javaClass instead of using is means an instance of a subclass never equals a plain
   * TextLayoutParams.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other == null) {
      return false
    } else if (this.javaClass != other.javaClass) {
      return false
    } else {
      val params: TextLayoutParams = other as TextLayoutParams
      if (this.text != params.text) {
        return false
      } else if (this.topBrush != params.topBrush) {
        return false
      } else if (this.topAlpha != params.topAlpha) {
        return false
      } else if (this.bottomBrush != params.bottomBrush) {
        return false
      } else if (this.bottomAlpha != params.bottomAlpha) {
        return false
      } else if (this.lineHeight != params.lineHeight) {
        return false
      } else if (this.breakStrategy != params.breakStrategy) {
        return false
      } else if (this.fontWeight != params.fontWeight) {
        return false
      } else if (this.ascent != params.ascent) {
        return false
      } else if (this.descent != params.descent) {
        return false
      } else if (this.initialLeading != params.initialLeading) {
        return false
      } else if (this.letterSpacing != params.letterSpacing) {
        return false
      } else {
        // List equality walks every element, so it runs only after all scalar fields match.
        return if (this.maxLines != params.maxLines) false else this.spans == params.spans
      }
    }
  }

  public override fun hashCode(): Int {
    val textHash: Int = this.text.hashCode()
    // Seeds the hash with 31 times the text hash, then folds in the span list through
    // HashUtils.combineHashList.
    var result: Int = HashUtils.combineHashList(31 * textHash, 31, this.spans)
    var brush: PaintBrush? = this.topBrush
    var brushHash: Int
    // A null brush contributes 0, as the bottom brush does below.
    if (brush != null) {
      brushHash = brush.hashCode()
    } else {
      brushHash = 0
    }

    result = FloatHashing.hashFloat(this.topAlpha, (result + brushHash) * 31, 31)
    brush = this.bottomBrush
    brushHash = 0
    if (brush != null) {
      brushHash = brush.hashCode()
    }

    result = FloatHashing.hashFloat(this.bottomAlpha, (result + brushHash) * 31, 31)
    // After the brushes, the remaining fields are folded in one per step in a fixed order, and
    // each helper takes the running result and the multiplier 31.
    result = FloatHashing.hashFloat(this.lineHeight, result, 31)
    result = MiscUtils.combineHashInt(this.breakStrategy, result, 31)
    result = MiscUtils.combineHashInt(this.fontWeight, result, 31)
    result = FloatHashing.hashFloat(this.ascent, result, 31)
    result = FloatHashing.hashFloat(this.descent, result, 31)
    result = FloatHashing.hashFloat(this.initialLeading, result, 31)
    result = FloatHashing.hashFloat(this.letterSpacing, result, 31)
    // maxLines is added last without a multiplier; for example, maxLines 3 adds exactly 3 to the
    // folded result.
    return Integer.hashCode(this.maxLines) + result
  }
}
