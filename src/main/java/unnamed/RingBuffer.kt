package unnamed

/**
 * The audio features waiting to be rendered: [capacity] slots of [slotRows] x [slotCols] floats in
 * [data]; [head] is the next slot to take, wrapping around.
 */
class RingBuffer(val capacity: Int, val slotRows: Int, val slotCols: Int) {
    val data = FloatArray(capacity * slotRows * slotCols)

    @Volatile
    var head = 0
}
