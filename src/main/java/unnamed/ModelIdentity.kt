/*
 * Pairs a key with an optional path, compared by value.
 */
package unnamed

data class ModelIdentity(val key: String, val path: String?)
