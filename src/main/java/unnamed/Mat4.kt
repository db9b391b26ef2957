/*
 * Works with 4×4 float matrices stored as flat 16-element arrays. The companion functions act on
 * raw arrays, either in place or by returning packed values, so one array can be reused.
 * setIdentity or identity gives a starting matrix, multiply and translate build transforms onto
 * it, and transformPoint and transformRect apply it with a perspective divide. Each companion
 * function does nothing, or returns its input unchanged, for arrays shorter than 16.
 */
package unnamed

@JvmInline
value class Mat4(public val values: FloatArray) {
    public companion object {
        /**
         * Returns a new array on every call, so the caller may change it freely.
         */
        public fun identity(): FloatArray {
            val result =
                floatArrayOf(
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    1.0f,
                )
            return result
        }

        public fun transformPoint(
            point: Long,
            m: FloatArray,
        ): Long {
            if (m.size < 16) return point
            // Only elements 0, 1, 3, 4, 5, 7, 12, 13 and 15 are read, because the point's z is
            // taken as 0.
            val m0 = m[0]
            val m1 = m[1]
            val m3 = m[3]
            val m4 = m[4]
            val m5 = m[5]
            val m7 = m[7]
            val m12 = m[12]
            val m13 = m[13]
            val m15 = m[15]
            // The point keeps x's float bits in the high 32 bits and y's in the low 32 bits; the
            // result uses the same packing.
            val x = Float.fromBits((point shr 32).toInt())
            val y = Float.fromBits((point and 0xFFFFFFFFL).toInt())
            // Example: identity with m[12]=10 and m[13]=20 gives w=1 and maps (2, 3) to (12, 23).
            var nw = 1.0f / (m3 * x + m7 * y + m15)
            // Masking with Int.MAX_VALUE drops the sign bit, so a reciprocal of either sign whose
            // magnitude bits reach the threshold becomes 0, which normally collapses the point to
            // (0, 0).
            if ((nw.toRawBits() and Int.MAX_VALUE) >= 2139095040) nw = 0.0f
            val nx = (m0 * x + m4 * y + m12) * nw
            val ny = (m1 * x + m5 * y + m13) * nw

            val rx = nx.toRawBits().toLong()
            val ry = ny.toRawBits().toLong()
            return (rx shl 32) or (ry and 0xFFFFFFFFL)
        }

        /**
         * Maps all four corners and overwrites rect with their bounding box, so left ≤ right holds
         * even under flips. Example: m[0]=-1 on (1, 0, 3, 2) gives corner x values -1 and -3, so
         * left=-3 and right=-1.
         */
        public fun transformRect(
            m: FloatArray,
            rect: Rect2,
        ) {
            if (m.size < 16) return
            val m0 = m[0]
            val m1 = m[1]
            val m3 = m[3]
            val m4 = m[4]
            val m5 = m[5]
            val m7 = m[7]
            val m12 = m[12]
            val m13 = m[13]
            val m15 = m[15]
            val left = rect.left
            val top = rect.top
            val right = rect.right
            val bottom = rect.bottom
            val m3Left = m3 * left
            val m7Top = m7 * top
            val m7Bot = m7 * bottom
            val m3Right = m3 * right
            val m0Left = m0 * left
            val m0Right = m0 * right
            val m4Top = m4 * top
            val m4Bot = m4 * bottom
            val m1Left = left * m1
            val m1Right = right * m1
            val m5Top = top * m5
            val m5Bot = m5 * bottom
            // Each corner gets its own weight and the same zeroing rule as transformPoint.
            var w1 = 1.0f / (m3Left + m7Top + m15)
            if ((w1.toRawBits() and Int.MAX_VALUE) >= 2139095040) w1 = 0.0f
            var w2 = 1.0f / (m3Left + m7Bot + m15)
            if ((w2.toRawBits() and Int.MAX_VALUE) >= 2139095040) w2 = 0.0f
            var w3 = 1.0f / (m7Top + m3Right + m15)
            if ((w3.toRawBits() and Int.MAX_VALUE) >= 2139095040) w3 = 0.0f
            var w4 = 1.0f / (m3Right + m7Bot + m15)
            if ((w4.toRawBits() and Int.MAX_VALUE) >= 2139095040) w4 = 0.0f
            val x1 = (m0Left + m4Top + m12) * w1
            val y1 = (m1Left + m5Top + m13) * w1
            val x2 = (m0Left + m4Bot + m12) * w2
            val y2 = (m1Left + m5Bot + m13) * w2
            val x3 = (m0Right + m4Top + m12) * w3
            val y3 = (m1Right + m5Top + m13) * w3
            val x4 = (m0Right + m4Bot + m12) * w4
            val y4 = (m1Right + m5Bot + m13) * w4
            rect.left = minOf(x1, minOf(x2, minOf(x3, x4)))
            rect.top = minOf(y1, minOf(y2, minOf(y3, y4)))
            rect.right = maxOf(x1, maxOf(x2, maxOf(x3, x4)))
            rect.bottom = maxOf(y1, maxOf(y2, maxOf(y3, y4)))
        }

        /**
         * Overwrites the array in place, while identity() allocates a new one.
         */
        public fun setIdentity(m: FloatArray) {
            if (m.size < 16) return
            m[0] = 1.0f
            m[1] = 0.0f
            m[2] = 0.0f
            m[3] = 0.0f
            m[4] = 0.0f
            m[5] = 1.0f
            m[6] = 0.0f
            m[7] = 0.0f
            m[8] = 0.0f
            m[9] = 0.0f
            m[10] = 1.0f
            m[11] = 0.0f
            m[12] = 0.0f
            m[13] = 0.0f
            m[14] = 0.0f
            m[15] = 1.0f
        }

        /**
         * Replaces m with the product m·n, reading each array as row-major (element r*4+c). Result
         * entry (r, c) is row r of m dotted with column c of n.
         */
        public fun multiply(
            m: FloatArray,
            n: FloatArray,
        ) {
            if (m.size < 16 || n.size < 16) return
            // All sixteen sums are computed before any write, so the result stays correct even
            // when n is the same array as m.
            val r0 = m[0] * n[0] + m[1] * n[4] + m[2] * n[8] + m[3] * n[12]
            val r1 = m[0] * n[1] + m[1] * n[5] + m[2] * n[9] + m[3] * n[13]
            val r2 = m[0] * n[2] + m[1] * n[6] + m[2] * n[10] + m[3] * n[14]
            val r3 = m[0] * n[3] + m[1] * n[7] + m[2] * n[11] + m[3] * n[15]
            val r4 = m[4] * n[0] + m[5] * n[4] + m[6] * n[8] + m[7] * n[12]
            val r5 = m[4] * n[1] + m[5] * n[5] + m[6] * n[9] + m[7] * n[13]
            val r6 = m[4] * n[2] + m[5] * n[6] + m[6] * n[10] + m[7] * n[14]
            val r7 = m[4] * n[3] + m[5] * n[7] + m[6] * n[11] + m[7] * n[15]
            val r8 = m[8] * n[0] + m[9] * n[4] + m[10] * n[8] + m[11] * n[12]
            val r9 = m[8] * n[1] + m[9] * n[5] + m[10] * n[9] + m[11] * n[13]
            val r10 = m[8] * n[2] + m[9] * n[6] + m[10] * n[10] + m[11] * n[14]
            val r11 = m[8] * n[3] + m[9] * n[7] + m[10] * n[11] + m[11] * n[15]
            val r12 = m[12] * n[0] + m[13] * n[4] + m[14] * n[8] + m[15] * n[12]
            val r13 = m[12] * n[1] + m[13] * n[5] + m[14] * n[9] + m[15] * n[13]
            val r14 = m[12] * n[2] + m[13] * n[6] + m[14] * n[10] + m[15] * n[14]
            val r15 = m[12] * n[3] + m[13] * n[7] + m[14] * n[11] + m[15] * n[15]
            m[0] = r0
            m[1] = r1
            m[2] = r2
            m[3] = r3
            m[4] = r4
            m[5] = r5
            m[6] = r6
            m[7] = r7
            m[8] = r8
            m[9] = r9
            m[10] = r10
            m[11] = r11
            m[12] = r12
            m[13] = r13
            m[14] = r14
            m[15] = r15
        }

        /**
         * Folds a translation by (x, y) into m in place, changing only entries 12 to 15.
         * Afterwards transformPoint maps a point p exactly as the old matrix mapped p + (x, y).
         */
        public fun translate(
            m: FloatArray,
            x: Float,
            y: Float,
        ) {
            if (m.size < 16) return
            // The third column is multiplied by 0 because the translation has no z part.
            val m0 = m[0] * x + m[4] * y + m[8] * 0.0f + m[12]
            val m1 = m[1] * x + m[5] * y + m[9] * 0.0f + m[13]
            val m2 = m[2] * x + m[6] * y + m[10] * 0.0f + m[14]
            val m3 = m[3] * x + m[7] * y + m[11] * 0.0f + m[15]
            m[12] = m0
            m[13] = m1
            m[14] = m2
            m[15] = m3
        }
    }

    /**
     * Prints the values as four rows of four, in index order.
     */
    public override fun toString(): String {
        val v = values
        return """
            |${v[0]} ${v[1]} ${v[2]} ${v[3]}|
            |${v[4]} ${v[5]} ${v[6]} ${v[7]}|
            |${v[8]} ${v[9]} ${v[10]} ${v[11]}|
            |${v[12]} ${v[13]} ${v[14]} ${v[15]}|
        """.trimMarginLines()
    }
}
