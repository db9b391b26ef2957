package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** A flow as a screen's state follows it: a value equal to the one before is not passed on. */
fun <T> Flow<T>.asUiFlow(): Flow<T> = distinctUntilChanged()
