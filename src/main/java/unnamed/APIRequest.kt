/*
 * Describes one request: endpoint, method, optional body and timeout, query items and headers.
 */
package unnamed

import com.mixpanel.android.sessionreplay.network.RequestMethod

data class APIRequest(
    val endPoint: String,
    val method: RequestMethod,
    val requestBody: ByteArray?,
    val queryItems: List<*>?,
    val headers: Map<*, *>,
    val timeout: Long?
) {
}
