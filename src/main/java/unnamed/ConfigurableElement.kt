/*
 * Modifier element that creates a ToggleableSemanticsNode from enabled and configure. On update it
 * writes those two values into the existing node rather than replacing it.
 */
package unnamed

/**
 * Modifier element that creates a [ToggleableSemanticsNode] and applies [configure]
 * to its inspectable properties.
 */
internal class ConfigurableElement(
    val enabled: Boolean,
    val configure: (InspectableProperties.() -> Unit)
) : ModifierNodeElement<ToggleableSemanticsNode>(), Inspectable {

    override fun create() = ToggleableSemanticsNode(enabled, false, configure)

    override fun update(node: ToggleableSemanticsNode) {
        node.checked = enabled
        node.onCheckedChange = configure
    }

    override fun hashCode() = 31 * enabled.hashCode() + configure.hashCode()

    /**
     * configure is compared by reference, so a freshly created lambda makes two elements unequal
     * even when enabled matches.
     */
    override fun equals(other: Any?) = other is ConfigurableElement &&
        enabled == other.enabled &&
        configure === other.configure

    override fun inspectableProperties() = InspectableProperties().apply {
        enabled = this@ConfigurableElement.enabled
        configure.invoke(this)
    }
}
