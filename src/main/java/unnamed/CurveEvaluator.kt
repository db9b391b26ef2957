/*
 * Evaluates a keyframed animation curve over a fixed length in milliseconds, giving positions
 * through getValueAt and velocities through sampleAt. Both convert nanoseconds to clamped
 * milliseconds, then find the surrounding key with findKeyIndex and an eased time with
 * interpolateTime. Each calls prepare first. On its first call prepare allocates the output
 * buffers; when a spline table is installed, it rebuilds the per-key points only when origin or
 * target change. Results are written into two reused buffers, so each call overwrites the series
 * returned by the previous call of the same method.
 */
package unnamed

/**
 * keyTimes holds the key times in milliseconds and must be sorted ascending for the binary search;
 * curveMap maps a key time to an entry carrying that key's vectorValue and easing.
 */
class CurveEvaluator(
    val keyTimes: TimeTable,
    val curveMap: ValueCurveMap,
    length: Int,
    val defaultInterpolator: Interpolator2,
) : Curve {

    /**
     * Position buffer, created once from origin.newDefault() and returned by getValueAt.
     */
    var startCurve: FloatSeries? = null
    /**
     * Velocity buffer, created once from initialVelocity.newDefault() and returned by sampleAt.
     */
    var endCurve: FloatSeries? = null
    /**
     * origin and target of the last spline rebuild; prepare skips the rebuild while both stay
     * equal to the new arguments.
     */
    var lastStart: FloatSeries? = null
    var lastEnd: FloatSeries? = null
    /**
     * Curve length in milliseconds, narrowed to Short, so only lengths up to 32767 come back
     * unchanged from length().
     */
    val length: Short = length.toShort()
    /**
     * After prepare this holds one 0 per key; it is handed to SplineTable together with
     * timeValues.
     */
    var keyIndices: IntArray = CurveDefaults.EMPTY_INT_ARRAY
    /**
     * Key times converted to seconds, in keyTimes order.
     */
    var timeValues: FloatArray = CurveDefaults.EMPTY_FLOAT_ARRAY
    /**
     * Scratch arrays for spline positions (outputX) and velocities (outputY), sized to the
     * component count rounded up to even.
     */
    var outputX: FloatArray = CurveDefaults.EMPTY_FLOAT_ARRAY
    var outputY: FloatArray = CurveDefaults.EMPTY_FLOAT_ARRAY
    /**
     * NO_SPLINE is a sentinel compared by identity; while it is set, both evaluators fall back to
     * the linear blend between keys.
     */
    var splineTable: SplineTable = CurveDefaults.NO_SPLINE

    // Binary search over the key times: the index of the key at time, else of the last key before it (-1 if none)
    fun findKeyIndex(time: Int): Int {
        val table = keyTimes
        var size = table.size
        if (size <= 0) {
            // An empty table cannot be searched; after ArgumentChecks.fail the method returns 0.
            ArgumentChecks.fail("")
            return 0
        }
        var hi = size
        --hi
        var low = 0
        var mid: Int
        while (low <= hi) {
            // ushr keeps the midpoint correct even if low + hi overflows Int.
            mid = (low + hi) ushr 1
            val value = table.times[mid]
            when {
                value < time -> low = mid + 1
                value > time -> hi = mid - 1
                else -> return mid
            }
        }
        // Not found: low is the insertion point, and the steps below turn -(low + 1) into low - 1,
        // or leave -1 when low is 0. Example: times [0, 100, 300] and time 200 end with low 2,
        // giving -3, then -1, then 1.
        mid = -(low + 1)
        if (mid < -1) {
            mid = mid + 2
            mid = -mid
        }
        return mid
    }

    // With sampleOnly the eased fraction between two keys, else the eased time in seconds
    fun interpolateTime(
        keyIndex: Int,
        time: Int,
        sampleOnly: Boolean
    ): Float {
        val table = keyTimes
        // At or past the last key there is no next key to ease toward, so the raw time in seconds
        // is returned.
        if (keyIndex >= table.size - 1) {
            return time.toFloat() / 1000f
        }

        val prevC = table.timeAt(keyIndex)
        val end = table.timeAt(keyIndex + 1)
        // Exactly on a key, the key's own time in seconds is returned.
        if (time == prevC) {
            return prevC / 1000f
        }

        val t = (end - prevC).toFloat()
        // The easing comes from the entry at the segment's start key; if there is no entry,
        // defaultInterpolator is used.
        val curveInfo = (curveMap.get(prevC) as VectorizedKeyframeSpecElementInfo?)?.easing ?: defaultInterpolator
        // Example: keys at 100 and 300 ms, time 200, linear easing: fraction 0.5, returned as is
        // with sampleOnly, else (200 * 0.5 + 100) / 1000 = 0.2 s.
        val ease = curveInfo.transform((time - prevC) / t)
        if (sampleOnly) {
            return ease
        }

        return (t * ease + prevC) / 1000f
    }

    fun prepare(
        origin: FloatSeries,
        target: FloatSeries,
        initialVelocity: FloatSeries
    ) {
        // hasSpline is read before any allocation, so the first call still builds the buffers
        // below even when no spline table is set.
        val hasSpline = splineTable !== CurveDefaults.NO_SPLINE
        // First call only: the buffers and the seconds table are built once and kept for every
        // later call.
        if (startCurve == null) {
            startCurve = origin.newDefault()
            endCurve = initialVelocity.newDefault()
            val table = keyTimes
            val times = FloatArray(table.size)
            for (i in times.indices) {
                times[i] = table.timeAt(i) / 1000f
            }

            timeValues = times
            keyIndices = IntArray(keyTimes.size) { i ->
                curveMap.get(keyTimes.timeAt(i))
                0
            }
        }

        // Without a spline table there are no points to build.
        if (!hasSpline) {
            return
        }
        // Cache hit: origin and target equal (by equals) to the last rebuild mean the existing
        // points still hold.
        if (splineTable !== CurveDefaults.NO_SPLINE && lastStart == origin && lastEnd == target) {
            return
        }

        lastStart = origin
        lastEnd = target

        // The count is rounded up to even because segments fill components in x/y pairs, so 3
        // components give 4.
        val arity = origin.componentCount + (origin.componentCount % 2)
        outputX = FloatArray(arity)
        outputY = FloatArray(arity)
        // One point per key. A key at 0 with no entry takes origin, and a key at length with no
        // entry takes target. Any other key must have an entry, or info!! throws.
        val points = Array(keyTimes.size) { i ->
            val keyFrameTime = keyTimes.timeAt(i)
            val info = curveMap.get(keyFrameTime) as VectorizedKeyframeSpecElementInfo?
            if (keyFrameTime == 0 && info == null) {
                FloatArray(arity) { k -> origin.getValue(k) }
            } else if (keyFrameTime == length.toInt() && info == null) {
                FloatArray(arity) { k -> target.getValue(k) }
            } else {
                val series = info!!.vectorValue
                FloatArray(arity) { k -> series.getValue(k) }
            }
        }

        splineTable = SplineTable(keyIndices, timeValues, points)
    }

    override val minValue: Int
        get() = 0

    override fun length(): Int = length.toInt()

    override fun getValueAt(
        timeNs: Long,
        origin: FloatSeries,
        target: FloatSeries,
        initialVelocity: FloatSeries
    ): FloatSeries {
        // Nanoseconds are turned into whole milliseconds and clamped to [0, length]; for example,
        // 250_000_000 ns with length 200 gives 200.
        val duration = (timeNs / 1000000)
        val sampleTime = duration.coerceAtLeast(0L).coerceAtMost(length.toLong()).toInt()
        // A sample exactly on a key returns that key's own vectorValue object, not the buffer.
        val curveInfo = curveMap.get(sampleTime) as VectorizedKeyframeSpecElementInfo?

        if (curveInfo != null) {
            return curveInfo.vectorValue
        } else if (sampleTime >= length) {
            return target
        } else if (sampleTime <= 0) {
            return origin
        }

        // prepare makes startCurve non-null, so the !! below holds.
        prepare(origin, target, initialVelocity)
        val series = startCurve!!
        val table = splineTable
        if (table !== CurveDefaults.NO_SPLINE) {
            val keyIndex = findKeyIndex(sampleTime)
            // t is in seconds, the same unit as the segment start and end times.
            val t = interpolateTime(keyIndex, sampleTime, false)
            val data = outputX
            val points = table.segments as Array<Array<CubicSegment>>
            var last = points.size - 1
            var segmentStart = points[0][0].startTime
            val segmentEnd = points[last][0].endTime
            val dimensionSum = data.size
            // Inside the spline's time span: for each pair of components, take the first segment
            // whose end time is at or after t.
            if (!(t < segmentStart) && !(t > segmentEnd)) {
                var found = false
                for (i in points.indices) {
                    var segment = 0
                    var segmentIndex = 0
                    // Components are filled two at a time, and segmentIndex picks the segment for
                    // the pair at segment and segment + 1.
                    while (segment < dimensionSum - 1) {
                        val arc = points[i][segmentIndex]
                        if (t <= arc.endTime) {
                            // Linear segments interpolate from start to end with the fraction (t -
                            // startTime) * inverseDuration; arcs are placed with setPoint and the
                            // sine and cosine of their angle.
                            if (arc.isLinear) {
                                val start = arc.startTime
                                val scale = arc.inverseDuration
                                data[segment] =
                                    StringUtils2.interpolate(arc.endX, arc.startX, (t - start) * scale, arc.startX)
                                data[segment + 1] =
                                    StringUtils2.interpolate(arc.endY, arc.startY, (t - start) * scale, arc.startY)
                            } else {
                                arc.setPoint(t)
                                data[segment] = arc.radiusX * arc.sinAngle + arc.centerX
                                data[segment + 1] = arc.radiusY * arc.cosAngle + arc.centerY
                            }

                            found = true
                        }

                        segment += 2
                        ++segmentIndex
                    }

                    // Once a row has matched, no later rows are visited.
                    if (found) {
                        break
                    }
                }
            } else {
                // Outside the spline: extend linearly from the nearest end
                if (t > segmentEnd) {
                    // Past the end, the last row is evaluated at segmentEnd; before the start,
                    // last becomes 0 and row 0 is evaluated at segmentStart.
                    segmentStart = segmentEnd
                } else {
                    last = 0
                }

                // offset is positive past the end and negative before the start, and it is
                // multiplied by the edge velocity.
                val offset = t - segmentStart
                var segment = 0
                var segmentIndex = 0
                while (segment < dimensionSum - 1) {
                    val arc = points[last][segmentIndex]
                    val centerY = arc.centerY
                    val centerX = arc.centerX
                    // For linear segments centerX and centerY act as the slope, the same values
                    // that sampleAt reports as velocity.
                    if (arc.isLinear) {
                        val start = arc.startTime
                        val scale = arc.inverseDuration
                        data[segment] = centerX * offset +
                            StringUtils2.interpolate(arc.endX, arc.startX, (segmentStart - start) * scale, arc.startX)
                        data[segment + 1] = centerY * offset +
                            StringUtils2.interpolate(arc.endY, arc.startY, (segmentStart - start) * scale, arc.startY)
                    } else {
                        arc.setPoint(segmentStart)
                        val x = arc.radiusX * arc.sinAngle + centerX
                        data[segment] = arc.velocityX() * offset + x
                        val y = arc.radiusY * arc.cosAngle + centerY
                        data[segment + 1] = arc.velocityY() * offset + y
                    }

                    segment += 2
                    ++segmentIndex
                }
            }

            // Copies the scratch results into the reused position buffer.
            var k = 0
            while (k < data.size) {
                series.setValue(k, data[k])
                ++k
            }
        } else {
            // Without a spline, the value is blended linearly between the bracketing keys; a
            // missing entry falls back to origin at the start or target at the end.
            val keyIndex = findKeyIndex(sampleTime)
            val fraction = interpolateTime(keyIndex, sampleTime, true)
            val from = (curveMap.get(keyTimes.timeAt(keyIndex)) as VectorizedKeyframeSpecElementInfo?)?.vectorValue
                ?: origin
            val to = (curveMap.get(keyTimes.timeAt(keyIndex + 1)) as VectorizedKeyframeSpecElementInfo?)?.vectorValue
                ?: target
            var j = 0

            while (j < series.componentCount) {
                val startValue = from.getValue(j)
                // Example: from 10, to 20 and an eased fraction of 0.25 give 20 * 0.25 + 0.75 * 10
                // = 12.5.
                series.setValue(j, to.getValue(j) * fraction + (1f - fraction) * startValue)
                ++j
            }
        }
        return series
    }

    // Velocity at the given time
    override fun sampleAt(
        timeNs: Long,
        origin: FloatSeries,
        target: FloatSeries,
        initialVelocity: FloatSeries
    ): FloatSeries {
        // Same nanosecond-to-millisecond conversion and clamping as getValueAt.
        val time = (timeNs / 1000000).coerceAtLeast(0L).coerceAtMost(length.toLong()).toInt()
        if (time < 0) {
            return initialVelocity
        } else {
            prepare(origin, target, initialVelocity)
            val series = endCurve!!
            val table = splineTable
            if (table !== CurveDefaults.NO_SPLINE) {
                val keyIndex = findKeyIndex(time)
                var d = interpolateTime(keyIndex, time, false)
                val points = table.segments as Array<Array<CubicSegment>>
                val t = points[0][0].startTime
                val segment = points[points.size - 1][0].endTime
                // The time is clamped to the spline's span, so outside it the edge segment's
                // velocity is reported.
                if (d < t) {
                    d = t
                }
                if (d > segment) {
                    d = segment
                }

                val output = outputY
                val end = output.size
                val dimensions = points.size
                var found = false
                for (i in 0 until dimensions) {
                    var s = 0
                    var k = 0
                    while (k < end - 1) {
                        val point = points[i][s]
                        if (d <= point.endTime) {
                            // Linear segments report the constant velocity held in centerX and
                            // centerY; arcs are set to d and report velocityX and velocityY there.
                            if (point.isLinear) {
                                output[k] = point.centerX
                                output[k + 1] = point.centerY
                            } else {
                                point.setPoint(d)
                                output[k] = point.velocityX()
                                output[k + 1] = point.velocityY()
                            }

                            found = true
                        }

                        k += 2
                        ++s
                    }

                    if (found) {
                        break
                    }
                }

                var i = 0

                while (i < output.size) {
                    series.setValue(i, output[i])
                    ++i
                }

                return series
            } else {
                // No spline: the velocity is a backward difference over 1 ms. The first result is
                // copied because getValueAt may return its shared startCurve, which the second
                // call overwrites.
                val d = getValueAt((time - 1) * 1000000L, origin, target, initialVelocity)
                val prev = FloatArray(d.componentCount) { i -> d.getValue(i) }
                val last = getValueAt(time * 1000000L, origin, target, initialVelocity)
                var k = 0

                while (k < prev.size) {
                    // The per-millisecond difference times 1000 gives units per second, so 12.0 at
                    // 99 ms and 12.5 at 100 ms give 500. At time 0 both samples clamp to 0, so the
                    // result is 0.
                    series.setValue(k, (last.getValue(k) - prev[k]) * 1000f)
                    ++k
                }

                return series
            }
        }
    }
}
