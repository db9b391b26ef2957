/*
 * Holds an optional image URL and a name for a button, with hand-written value equality and
 * hashing over both fields.
 */
package unnamed

class EditProfileButton(imageUrl: String?, name: String) : ButtonBase() {

    val imageUrl: String?
    val name: String

    init {
        this.imageUrl = imageUrl
        this.name = name
    }

    override fun toString(): String = "EditProfileButton(imageUrl=" + imageUrl + ", name=" + name + ")"

    override fun hashCode(): Int {
        // A null imageUrl contributes 0, and multiplying by 31 makes the order of the fields
        // matter in the hash.
        var result = imageUrl?.hashCode() ?: 0
        result = result * 31 + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including other ButtonBase subclasses, compares unequal.
        if (other !is EditProfileButton) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        return true
    }
}
