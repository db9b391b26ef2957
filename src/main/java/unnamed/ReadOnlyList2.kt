/*
 * A List type that adds no members beyond List.
 */
package unnamed

interface ReadOnlyList<T> : List<T>
