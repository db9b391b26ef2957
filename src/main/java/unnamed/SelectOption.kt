/*
 * Option choice; toString prints Select(...) rather than the class name.
 */
package unnamed

data class SelectOption(
    val topic: String,
    val optionId: Int
) : OptionAction {
    override fun toString(): String {
        return "Select(topic=" + topic + ", optionId=" + optionId + ")"
    }
}
