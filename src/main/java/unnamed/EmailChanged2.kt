/*
 * Event carrying a new email value, with a fixed string form.
 */
package unnamed

data class EmailChanged2(val value: String) : Event2 {
    override fun toString(): String = "EmailChanged(value=$value)"
}
