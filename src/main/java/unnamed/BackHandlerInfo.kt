/*
 * A HandlerInfo that records a back handler's owner and a long composite key.
 */
package unnamed

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : HandlerInfo()
