/*
 * Holds either a fixed nine-value matrix or a float buffer that is reused while path text is
 * parsed into command objects. parsePathData trims the string and finds each command letter. It
 * reads the numbers after each letter through FloatScanner into parser.values, growing that buffer
 * when needed. It then splits the numbers into fixed-size groups and makes one object per complete
 * group. Each command overwrites the buffer's contents, so values stay valid only until the next
 * command is read.
 */
package unnamed

import kotlin.math.min

/**
 * Either the Bradford adaptation matrix ([kind] 0) or a path data parser ([kind] 1)
 * whose [values] buffer receives the parsed numbers.
 */
class ColorAdaptationMatrix {
    /**
     * Set to 0 by the array constructor and 1 by the no-argument constructor; toString checks it.
     */
    val kind: Byte
    /**
     * For the parser kind, this must be set to a non-empty array before any number is parsed,
     * because it is dereferenced with !! and written at index 0.
     */
    var values: FloatArray? = null

    constructor(elements: FloatArray) {
        kind = 0
        values = elements
    }

    constructor() {
        kind = 1
    }

    override fun toString(): String =
        when (kind.toInt()) {
            0 -> "Bradford"
            else -> super.toString()
        }

    companion object {
        /**
         * Shared kind 0 instance, whose toString returns "Bradford".
         */
        @JvmField
        val BRADFORD = ColorAdaptationMatrix(
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )

        @JvmStatic
        fun parsePathData(parser: ColorAdaptationMatrix, s: String): ArrayList<Any> {
            val result = ArrayList<Any>()
            var endIndex = s.length
            var idx = 0
            // Characters at or below 0x20 are trimmed from both ends, so trailing blanks never
            // start a number read.
            while (idx < endIndex && s[idx].code <= 0x20) {
                idx++
            }
            while (endIndex > idx && s[endIndex - 1].code <= 0x20) {
                endIndex--
            }
            var resultSize = 0
            while (idx < endIndex) {
                var next = idx
                var cmd = '\u0000'
                // Look for the next command letter; 'e' belongs to a number's exponent.
                while (true) {
                    next = idx + 1
                    cmd = s[idx]
                    val lower = cmd.code or 0x20
                    // OR-ing 0x20 folds uppercase to lowercase. The product is zero or negative
                    // only when lower lies between 'a' and 'z', so only ASCII letters of either
                    // case pass.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If the text ends without a letter, cmd is set to zero. That skips all
                    // handling, and the outer loop ends because next is at the end.
                    if (next >= endIndex) {
                        cmd = '\u0000'
                        break
                    }
                    idx = next
                }
                if (cmd != '\u0000') {
                    val lower = cmd.code or 0x20
                    // 'z' takes no numbers, so reading is skipped. resultSize keeps its earlier
                    // value but is not used.
                    if (lower != 'z'.code) {
                        while (next < endIndex && s[next].code <= 0x20) {
                            next++
                        }
                        val isArc = lower == 'a'.code
                        resultSize = 0
                        do {
                            // The arc flags may be written without separators, so each is read as one character.
                            val packed = if (isArc && resultSize % 7 >= 3 && resultSize % 7 < 5) {
                                FloatScanner.nextFloat(next, min(next + 1, endIndex), s)
                            } else {
                                FloatScanner.nextFloat(next, endIndex, s)
                            }
                            // nextFloat packs the index after the number into the high 32 bits and
                            // the float's bits into the low 32 bits. A NaN value means no number
                            // was found there.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val buffer = parser.values!!
                                val size = resultSize + 1
                                buffer[resultSize] = value
                                // The buffer always keeps at least one free slot. After the fourth
                                // value is stored in a length-4 array, the array is replaced by a
                                // copy of length 8.
                                if (size >= buffer.size) {
                                    val grown = FloatArray(size * 2)
                                    parser.values = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                resultSize = size
                            }
                            // Commas and blanks between numbers are skipped. Reading stops at the
                            // end of the text or at the first thing that is not a number, such as
                            // the next command letter.
                            while (next < endIndex && (s[next].code <= 0x20 || s[next] == ',')) {
                                next++
                            }
                        } while (next < endIndex && !value.isNaN())
                    }
                    // The buffer is only read when numbers were stored in it.
                    val params = parser.values ?: FloatArray(0)
                    // Each case uses only complete groups, because the ranges end at resultSize
                    // minus the group size. So "L 1 2 3 4 5" makes two lines and drops the fifth
                    // number, and fewer values than one group make nothing. 'Z' and 'z' add the
                    // shared DEFAULT object once each.
                    when (cmd) {
                        'A' -> for (k in 0..resultSize - 7 step 7) {
                            // Each arc flag becomes true for any stored value other than zero.
                            result.add(
                                ArcTo(
                                    params[k],
                                    params[k + 1],
                                    params[k + 2],
                                    params[k + 3].compareTo(0f) != 0,
                                    params[k + 4].compareTo(0f) != 0,
                                    params[k + 5],
                                    params[k + 6],
                                ),
                            )
                        }
                        'C' -> for (k in 0..resultSize - 6 step 6) {
                            result.add(
                                CubicCommand(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]),
                            )
                        }
                        'H' -> for (k in 0 until resultSize) {
                            result.add(HorizontalTo(params[k]))
                        }
                        'L' -> for (k in 0..resultSize - 2 step 2) {
                            result.add(PathLineTo(params[k], params[k + 1]))
                        }
                        'M' -> if (resultSize - 2 >= 0) {
                            // The first pair is the move, and each later pair becomes a line. So
                            // "M 1 2 3 4" gives a move to (1, 2) and then a line to (3, 4).
                            result.add(AbsoluteMoveCommand(params[0], params[1]))
                            for (k in 2..resultSize - 2 step 2) {
                                result.add(PathLineTo(params[k], params[k + 1]))
                            }
                        }
                        'Q' -> for (k in 0..resultSize - 4 step 4) {
                            result.add(AbsoluteQuadCommand(params[k], params[k + 1], params[k + 2], params[k + 3]))
                        }
                        'S' -> for (k in 0..resultSize - 4 step 4) {
                            result.add(SmoothCubicCommand(params[k], params[k + 1], params[k + 2], params[k + 3]))
                        }
                        'T' -> for (k in 0..resultSize - 2 step 2) {
                            result.add(SmoothQuadCommand(params[k], params[k + 1]))
                        }
                        'V' -> for (k in 0 until resultSize) {
                            result.add(VerticalTo(params[k]))
                        }
                        'Z', 'z' -> result.add(ThreadCountDispatcher.DEFAULT)
                        'a' -> for (k in 0..resultSize - 7 step 7) {
                            result.add(
                                ArcCommand(
                                    params[k],
                                    params[k + 1],
                                    params[k + 2],
                                    params[k + 3].compareTo(0f) != 0,
                                    params[k + 4].compareTo(0f) != 0,
                                    params[k + 5],
                                    params[k + 6],
                                ),
                            )
                        }
                        'c' -> for (k in 0..resultSize - 6 step 6) {
                            result.add(
                                RelativeCurveCommand(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]),
                            )
                        }
                        'h' -> for (k in 0 until resultSize) {
                            result.add(RelativeHorizontalCommand(params[k]))
                        }
                        'l' -> for (k in 0..resultSize - 2 step 2) {
                            result.add(RelativeLineCommand(params[k], params[k + 1]))
                        }
                        'm' -> if (resultSize - 2 >= 0) {
                            // The lowercase move follows the same rule: the first pair is the move
                            // and the rest become lines.
                            result.add(RelativeMoveTo(params[0], params[1]))
                            for (k in 2..resultSize - 2 step 2) {
                                result.add(RelativeLineCommand(params[k], params[k + 1]))
                            }
                        }
                        'q' -> for (k in 0..resultSize - 4 step 4) {
                            result.add(QuadCommand(params[k], params[k + 1], params[k + 2], params[k + 3]))
                        }
                        's' -> for (k in 0..resultSize - 4 step 4) {
                            result.add(RelativeCubicCommand(params[k], params[k + 1], params[k + 2], params[k + 3]))
                        }
                        't' -> for (k in 0..resultSize - 2 step 2) {
                            result.add(RelativeReflectiveQuadTo(params[k], params[k + 1]))
                        }
                        'v' -> for (k in 0 until resultSize) {
                            result.add(RelativeVerticalLineCommand(params[k]))
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $cmd")
                    }
                }
                // Scanning resumes just after the last number, or just after the letter for 'z'.
                idx = next
            }
            return result
        }
    }
}
