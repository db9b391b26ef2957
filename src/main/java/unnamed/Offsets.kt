/*
 * Holds two untyped pairs, one labelled beginner and one labelled advanced.
 */
package unnamed

public data class Offsets(
  public val beginner: Pair<*, *>,
  public val advanced: Pair<*, *>,
)
