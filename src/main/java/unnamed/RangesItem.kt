/*
 * Pairs a piece of text with its start and end index.
 */
package unnamed

data class RangesItem(val text: String, val startIndex: Int, val endIndex: Int)
