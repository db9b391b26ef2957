/*
 * Pairs a set of goal ids, kept in insertion order, with an optional word id.
 */
package unnamed

internal data class EarnRecord(val goalIds: LinkedHashSet<*>, val wordId: String?)
