/*
 * Holds a weekday id and display name, with value equality and hashing over both.
 */
package unnamed

class WeekDayUI(id: Int, name: String) {

    /**
     * The Int is narrowed to a Byte, keeping only its low 8 bits, so ids 1 and 257 both become 1
     * and compare equal.
     */
    val id: Byte = id.toByte()
    val name: String

    init {
        this.name = name
    }

    override fun toString(): String = "WeekDayUI(id=" + id + ", name=" + name + ")"

    override fun hashCode(): Int {
        // Hashes the narrowed byte, so it stays consistent with equals.
        var result = id.toInt().hashCode()
        result = result * 31 + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDayUI) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }
}
