package unnamed

import android.content.Context
import com.rentavo.avatar.visemes.core.impl.FramesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Reads the viseme frames listed in the app's assets, decoding their metadata with [jsonCodec]. */
class FramesProvider(val jsonCodec: Json) {
    /** The frames whose minor index lies in [frameIds] (all of them for null), read off the caller's thread. */
    suspend fun getFrames(context: Context, frameIds: IntRange?): List<SignedTag> =
        withContext(Dispatchers.IO) { FramesLoader(this@FramesProvider, context, frameIds).load() }
}
