/*
 * Date range backed by an inclusive range of epoch days: init converts both ends to epoch days and
 * rebuilds the dates from them. Size, iteration, equality and hashing all work on that day range,
 * while contains compares dates directly.
 */
package unnamed

import kotlinx.datetime.LocalDate

class LocalDateRange(start: LocalDate, endInclusive: LocalDate) : Collection<LocalDate> {
    val epochDayRange: LongRange
    val start: LocalDate
    val endInclusive: LocalDate

    init {
        val startDay = start.toEpochDays().toLong()
        val endDay = endInclusive.toEpochDays().toLong()
        epochDayRange = LongRange(startDay, endDay)
        this.start = LocalDate.fromEpochDays(startDay)
        this.endInclusive = LocalDate.fromEpochDays(epochDayRange.last)
    }

    override fun contains(element: LocalDate): Boolean =
        start <= element && element <= endInclusive

    override fun containsAll(elements: Collection<LocalDate>): Boolean =
        elements.all { contains(it) }

    /**
     * Compares only the day ranges; LongRange treats all empty ranges as equal, so any two empty
     * date ranges are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is LocalDateRange && epochDayRange == other.epochDayRange

    override fun hashCode(): Int = epochDayRange.hashCode()

    /**
     * Empty when start is after end; iteration then yields nothing and size is 0.
     */
    override fun isEmpty(): Boolean = start > endInclusive

    override fun iterator(): Iterator<LocalDate> {
        val days = LongRange(epochDayRange.first, epochDayRange.last).iterator()
        return object : Iterator<LocalDate> {
            override fun hasNext(): Boolean = days.hasNext()

            override fun next(): LocalDate = LocalDate.fromEpochDays(days.nextLong())
        }
    }

    override val size: Int
        get() {
            if (epochDayRange.isEmpty()) {
                return 0
            }
            return try {
                // Counts inclusive days, so epoch days 10..14 give 5; overflow in the subtraction
                // falls back to Int.MAX_VALUE, and larger counts are capped at it.
                val count = Math.addExact(epochDayRange.last, -epochDayRange.first) + 1L
                count.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            } catch (e: ArithmeticException) {
                Int.MAX_VALUE
            }
        }

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /**
         * Start is one day after end, so this range is empty.
         */
        val Empty = LocalDateRange(LocalDate(1970, 1, 2), LocalDate(1970, 1, 1))
    }
}
