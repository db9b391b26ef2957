package unnamed

/** Where a playback's media comes from: a URL, a file, bytes in memory, a raw resource or preloaded media. */
interface ByteSource

/** Media held in memory. Equality is the array's identity, as for any array. */
class ByteArraySource(@JvmField val bytes: ByteArray) : ByteSource

/** A raw resource of the app. */
data class ResourceSource(val resId: Int) : ByteSource
