package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects this flow in [provider]'s context until that context's job ends. */
fun <T> Flow<T>.collectIn(provider: CoroutineContextProvider): Job =
    CoroutineScope(provider.coroutineContext).launch { collect {} }
