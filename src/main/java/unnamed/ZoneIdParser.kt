/*
 * Turns zone id strings or java.time ZoneIds into TimeZoneValue. A zone with a fixed offset yields
 * a UtcOffsetValue, and any other zone yields a plain TimeZoneValue. parse reports java.time parse
 * failures as IllegalTimeZoneException, and serializer exposes ZoneIdSerializer.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.datetime.IllegalTimeZoneException
import kotlinx.datetime.UtcOffset
import kotlinx.serialization.KSerializer

class ZoneIdParser {

    fun serializer(): KSerializer<TimeZoneValue> =
        ZoneIdSerializer

    companion object {
        @JvmStatic
        fun fromZoneId(zoneId: ZoneId): TimeZoneValue {
            if (zoneId is ZoneOffset) {
                UtcOffset(zoneId)
                return UtcOffsetValue(zoneId)
            }
            // Reading the rules can throw ArrayIndexOutOfBoundsException, and such zones are
            // treated as not fixed.
            val isFixed: Boolean = try {
                zoneId.getRules().isFixedOffset()
            } catch (e: ArrayIndexOutOfBoundsException) {
                false
            }
            return if (isFixed) {
                // normalized() turns a fixed-offset region into its ZoneOffset, but the returned
                // value still wraps the original zoneId.
                UtcOffset(zoneId.normalized() as ZoneOffset)
                UtcOffsetValue(zoneId)
            } else {
                TimeZoneValue(zoneId)
            }
        }

        @JvmStatic
        fun parse(timeZoneId: String): TimeZoneValue {
            try {
                // Lowercase z is accepted as UTC by rewriting it to Z before lookup.
                val javaZoneId: ZoneId = ZoneId.of(
                    if (timeZoneId == "z") {
                        "Z"
                    } else {
                        timeZoneId
                    }
                )
                return fromZoneId(zoneId = javaZoneId)
            } catch (e: Exception) {
                // Only DateTimeException and its subclasses are wrapped; every other exception is
                // rethrown unchanged.
                if (e is DateTimeException) {
                    throw IllegalTimeZoneException(e)
                } else {
                    throw e
                }
            }
        }
    }
}
