/*
 * Pairs a mutex with a mutable SessionIdStore subscriber, null by default.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionIdStore? = null,
)
