/*
 * Holds popup alignment settings whose three fields are fixed constants, so every instance carries
 * the same values.
 */
package unnamed

class AttachedPopupAlignment {
  private val alwaysMinimize: Boolean = false
  private val minimizedAlignment: Alignment = AlignmentHolder.start
  private val expandedAlignment: Alignment =
    AlignmentHolder.start

  /**
   * Any other instance counts as equal without comparing fields. This stays consistent with
   * hashCode because every field is a constant.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AttachedPopupAlignment) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = alwaysMinimize.hashCode()
    result = (result * 31) + minimizedAlignment.hashCode()
    result = (result * 31) +
            expandedAlignment.hashCode()
    return result
  }

  override fun toString():
      String = "Attached(alwaysMinimize=" +
      "$alwaysMinimize, minimizedAlignment=$minimizedAlignment, expandedAlignment=" +
      expandedAlignment + ")"
}
