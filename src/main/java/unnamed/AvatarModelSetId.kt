/*
 * Wraps a single string id in an inline value class, printed with its name.
 */
package unnamed

@JvmInline
value class AvatarModelSetId(val value: String) {

    override fun toString(): String = "AvatarModelSetId(value=$value)"
}
