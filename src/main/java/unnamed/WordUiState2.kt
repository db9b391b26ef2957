/*
 * Holds a name and a value as a row state, with equality, hash and text built from both fields.
 */
package unnamed

data class WordUiState2(val name: String, val value: String) : RowUiState {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is WordUiState2
                && name == other.name
                && value == other.value
        }
        return true
    }

    /**
     * The name hash is weighted by 31 before adding the value hash; for example, hashes 2 and 5
     * give 67.
     */
    override fun hashCode(): Int {
        val i = name.hashCode() * 31
        val r2 = value.hashCode()
        return i + r2;
    }

    override fun toString(): String {
        return "WordUIState(name=${name}, value=${value})"
    }
}
