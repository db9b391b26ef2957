/*
 * Declares an empty sealed base class; Kotlin only lets subclasses sit in its own package and
 * module.
 */
package unnamed

sealed class DefaultsMarkerBase {
}
