package unnamed

import android.app.ActivityManager
import com.google.protobuf.Timestamp
import rentavo.event_processing.api.protobuf.requests.payloads.UserDeviceEventPayload.Location

/** Builds the common parts of the backend's event payloads: the time, the app's state, values. */
class PayloadFactory(private val clock: () -> Long = System::currentTimeMillis) {
    val valueConverter = ProtobufValueConverter()

    /** Now, as a protobuf timestamp. */
    fun timestamp(): Timestamp {
        val millis = clock()
        return Timestamp.newBuilder()
            .setSeconds(Math.floorDiv(millis, 1000L))
            .setNanos((Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
            .build()
    }

    /** Where the app stands, from its process importance: shown, visible behind, or away. */
    fun location(importance: Int): Location = when {
        importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> Location.FOREGROUND
        importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> Location.INACTIVE
        else -> Location.BACKGROUND
    }
}
