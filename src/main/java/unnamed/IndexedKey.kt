/*
 * Wraps a key together with an index. Two instances are equal only when both the key and the index
 * match. The hash is index times 31 plus the key's hash, so index 2 gives 62 plus the key's hash.
 */
package unnamed

internal class IndexedKey(
	val key: UiUtils,
	val index: Int,
) : UiUtils() {
	override fun equals(other: Any?): Boolean =
		if (other is IndexedKey &&
			other
				.key == this.key &&
			other
				.index == this.index
		) {
			true
		} else {
			false
		}

	override fun hashCode(): Int {
		var i = this.index * 31 + this.key.hashCode()
		return i
	}
}
