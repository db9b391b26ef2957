/*
 * Exception for a failed feature install whose equality, hash code and text depend only on the
 * feature field, not on the message.
 */
package com.rentavo.dynamic_feature

class FeatureInstallationException : Throwable {
    private var feature = DynamicFeature.DfmVisemes

    constructor(message: String) : super(message)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureInstallationException) return false

        // Messages are ignored, so instances with differing messages still compare equal.
        if (feature != other.feature) return false

        return true
    }

    override fun hashCode(): Int {
        return feature.hashCode()
    }

    override fun toString(): String {
        return "FeatureInstallationException(feature=$feature)"
    }
}
