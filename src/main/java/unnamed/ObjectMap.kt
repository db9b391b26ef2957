/*
 * Looks up, compares, hashes and prints entries of an open-addressing map whose fields must be
 * assigned before any method runs; no method here inserts or removes entries. A key is hashed once
 * and split into a 7-bit tag and a start position. Lookups read eight metadata bytes at a time,
 * test all eight against the tag with word arithmetic, and confirm hits by comparing keys. The
 * whole-map methods instead walk control word by word and visit only slots whose metadata byte is
 * below 0x80.
 */
package unnamed

/**
 * Open-addressing hash map keeping keys and values in parallel arrays,
 * with one metadata byte per slot packed into [control].
 */
abstract class ObjectMap<K, V> {
    /**
     * Eight metadata bytes per word, low byte first, so slot n sits in word n/8 at bit 8*(n%8).
     */
    lateinit var control: LongArray
    /**
     * Indexed by slot, in step with the bytes of control; values is indexed the same way.
     */
    lateinit var keys: Array<K?>
    lateinit var values: Array<V>
    /**
     * Every probe position and candidate index is wrapped by and-ing with this.
     */
    var mask: Int = 0
    /**
     * Count of full slots, read by isEmpty, equals and toString; no method here updates it.
     */
    var size: Int = 0

    /**
     * Lets callers tell an absent key from one mapped to null, since get returns null for both.
     */
    fun hasKey(key: K): Boolean = containsKey(key)

    fun get(key: K): V? {
        // Mixes the hash with a multiply, then folds the low half into the high half; a null key
        // hashes as 0.
        var hash = (key?.hashCode() ?: 0) * -862048943
        hash = hash xor hash.shl(16)
        // The low 7 bits are the tag matched against metadata bytes; the remaining bits pick the
        // start position.
        val hash2 = hash and 0x7f
        var pos = hash.ushr(7).and(mask)
        var probeStep = 0

        // Look for a match inside each group, repeatedly
        // advancing by a triangular number
        while (true) {
            val slot = pos shr 3
            val shift = (pos and 7) shl 3
            // Assembles the eight bytes starting at pos even when they straddle two words; e.g.
            // pos 13 gives slot 1 and shift 40, taking three bytes from word 1 and five from word
            // 2. When shift is 0 the JVM treats shl 64 as shl 0, so the sign-extended mask zeroes
            // that half.
            val group = (control[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63) or (control[slot] ushr shift)

            val match = hash2 * 0x0101010101010101L xor group
            // Bytes equal to the tag become zero after the xor, and this test sets the high bit of
            // each zero byte; a byte above a true zero can be flagged falsely, which the key
            // comparison filters out.
            var candidates = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                // Trailing zeros divided by 8 give the byte offset of the candidate inside the
                // group.
                val index = (pos + (candidates.countTrailingZeroBits() shr 3)) and mask
                if (keys[index] == key) return values[index]
                // Clears the lowest set bit to move on to the next candidate.
                candidates = candidates and (candidates - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) return null

            // The empty test above flags a byte whose top bit is set and bit 1 is clear. Failing
            // that, offsets grow by 8, 16, 24, so from pos 5 with mask 63 the probe visits 13, 29
            // and 53.
            probeStep += 8
            pos = (pos + probeStep) and mask
        }
    }

    val isEmpty: Boolean
        get() = size == 0

    val isNotEmpty: Boolean
        get() = size != 0

    /**
     * Same probe as get, returning whether the key was found instead of its value.
     */
    fun containsKey(key: K): Boolean {
        var hash = (key?.hashCode() ?: 0) * -862048943
        hash = hash xor hash.shl(16)
        val hash2 = hash and 0x7f
        var pos = hash.ushr(7).and(mask)
        var probeStep = 0

        // Look for a match inside each group, repeatedly
        // advancing by a triangular number
        while (true) {
            val slot = pos shr 3
            val shift = (pos and 7) shl 3
            val group = (control[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63) or (control[slot] ushr shift)

            val match = hash2 * 0x0101010101010101L xor group
            var candidates = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                val index = (pos + (candidates.countTrailingZeroBits() shr 3)) and mask
                if (keys[index] == key) return true
                candidates = candidates and (candidates - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) return false

            probeStep += 8
            pos = (pos + probeStep) and mask
        }
    }

    fun containsValue(value: V): Boolean {
        // Groups 0 through control.size - 2 are scanned in slot order; the last word of control
        // never starts a group here.
        val lastGroup = this.control.size - 2
        for (groupIndex in 0..lastGroup) {
            var cluster = control[groupIndex]
            // Skip groups whose slots are all empty
            if ((cluster.inv() shl 7) and cluster and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L)
                continue
            // len is 8 for every group but the last, where it is 7: at groupIndex == lastGroup the
            // inverted difference is -1 and its sign bit gives 1, while earlier groups give a
            // non-negative inverse and 0.
            val len = 8 - (groupIndex - lastGroup).inv().ushr(31)

            repeat(len) { i ->
                // A metadata byte below 0x80 marks a full slot
                if ((cluster and 0xffL) < 128L && value == values[groupIndex.shl(3).plus(i)]) {
                    return true
                }
                // Brings the next slot's byte into the low eight bits; the sign fill of the shift
                // never reaches a byte still to be read.
                cluster = cluster shr Byte.SIZE_BITS
            }
            // Only the shortened last group reaches this, which ends the scan.
            if (len != 8) return false
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectMap<*, *>) return false
        // With equal sizes, finding every entry of this map with an equal value in other is
        // enough, so no reverse pass is made.
        if (other.size != size) return false
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as ObjectMap<Any?, Any?>
        val lastGroup = this.control.size - 2
        for (groupIndex in 0..lastGroup) {
            var cluster = control[groupIndex]
            if ((cluster.inv() shl 7) and cluster and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L)
                continue
            val len = 8 - (groupIndex - lastGroup).inv().ushr(31)
            repeat(len) { i ->
                if ((cluster and 0xffL) < 128L) {
                    val key = keys[groupIndex.shl(3).plus(i)]
                    val value = values[groupIndex.shl(3).plus(i)]

                    // A null value needs hasKey, because other.get also returns null when the key
                    // is absent.
                    if (value == null) {
                        if (otherMap.get(key) != null || !(otherMap.hasKey(key)))
                            return false
                    }
                    else{
                        if (value != otherMap.get(key)) return false
                    }
                }
                cluster = cluster shr Byte.SIZE_BITS
            }
            if (len != 8) return true
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        val lastGroup = this.control.size - 2
        for (groupIndex in 0..lastGroup) {
            var cluster = control[groupIndex]
            if ((cluster.inv() shl 7) and cluster and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L)
                continue
            val len = 8 - (groupIndex - lastGroup).inv().ushr(31)
            repeat(len) { i ->
                if ((cluster and 0xffL) < 128L) {
                    val key = keys[groupIndex.shl(3).plus(i)]
                    val value = values[groupIndex.shl(3).plus(i)]

                    // Summing per entry makes the result independent of slot order; a null key or
                    // value adds 0 through Kotlin's nullable hashCode.
                    result += key.hashCode() xor value.hashCode()
                }
                cluster = cluster shr Byte.SIZE_BITS
            }
            if (len != 8) break
        }
        return result
    }

    override fun toString(): String {
        if (isEmpty) return "{}"

        return buildString {
            append('{')

            var lastElement = 0
            val lastGroup = this@ObjectMap.control.size - 2

            for (groupIndex in 0..lastGroup) {
                var cluster = this@ObjectMap.control[groupIndex]
                if ((cluster.inv() shl 7) and cluster and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L)
                    continue
                val len = 8 - (groupIndex - lastGroup).inv().ushr(31)
                repeat(len) { i ->
                    if ((cluster and 0xffL) < 128L) {
                        val key = this@ObjectMap.keys[groupIndex.shl(3).plus(i)]
                        val value = this@ObjectMap.values[groupIndex.shl(3).plus(i)]
                        // A map holding itself prints (this) instead of recursing into its own
                        // toString.
                        append(if (key === this@ObjectMap) "(this)" else key).append("=").append(
                            if (value === this@ObjectMap) "(this)" else value)
                        // Counting printed entries against size keeps the separator off the last
                        // one, e.g. size 2 prints {a=1, b=2}.
                        if (++lastElement < this@ObjectMap.size) append(", ")
                    }
                    cluster = cluster shr Byte.SIZE_BITS
                }
                if (len != 8) break
            }
            append('}')
        }

    }
}
