/*
 * Pairs a key with a predicate over feature statuses and a blocked flag.
 */
package unnamed

data class DependencyRule(
    val key: String,
    val blockingCondition: (Map<String, FeatureStatus>) -> Boolean,
    val isBlocked: Boolean = false
) {
    /**
     * Shows the key through FeatureKeys.describe instead of its raw form.
     */
    override fun toString(): String =
        "DependencyRule(key=" + FeatureKeys.describe(key) + ", blockingCondition=" + blockingCondition +
            ", isBlocked=" + isBlocked + ")"
}
