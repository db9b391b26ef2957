/*
 * Marker type: a Set of nullable elements that adds no members.
 */
package unnamed

interface ReadOnlySet : Set<Any?> {
}
