/*
 * Wraps a single string value as a Predicate2 implementation.
 */
package unnamed

data class StringAnnotation(
    val value: String,
) : Predicate2
