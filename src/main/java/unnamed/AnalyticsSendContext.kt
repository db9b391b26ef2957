package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where events are sent to the backend: off the caller's thread, on the IO pool. */
val AnalyticsSendContext: CoroutineContext = Dispatchers.IO
