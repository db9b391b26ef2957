/*
 * Holds an option's id, analytics key and texts; toString prints it as Option.
 */
package unnamed

data class Option2 (val id: Int, val analyticsKey: String, val englishText: String, val nativeText: String?) {
    override fun toString(): String =
        "Option(id=$id, analyticsKey=$analyticsKey, englishText=$englishText, nativeText=$nativeText)"
}
