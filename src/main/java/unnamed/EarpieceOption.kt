/*
 * An AudioDevice whose equality, hash and text form all come from its fixed name "Earpiece", so
 * any two instances are equal.
 */
package unnamed

class EarpieceOption : AudioDevice() {
    val name: String = "Earpiece"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarpieceOption) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Earpiece(name=$name)"
}
