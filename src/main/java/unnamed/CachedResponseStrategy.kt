/*
 * Decides, for one outgoing request and an optional stored response, whether to answer from the
 * store, send the request unchanged, or send a conditional request. The init block reads the
 * stored response's headers once into the fields. compute then uses those fields to compare the
 * response's age with its freshness lifetime. The result is a CacheStrategy that pairs a request
 * to send (or null) with a stored response to use (or null). Construction must finish before
 * compute runs, and computeFreshnessLifetime relies on compute having already ruled out a null
 * stored response.
 */
package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.Request
import okhttp3.internal.http.toHttpDateOrNull

@Suppress("MagicNumber")
class CachedResponseStrategy(
    val request: Request,
    val cachedResponse: CacheEntry2?,
) {
    /**
     * -1 means no usable Age header, and compute checks for exactly that value before using it.
     */
    var ageSeconds = -1
    var sentRequestMillis = 0L
    var receivedResponseMillis = 0L
    var servedDate: Date? = null
    var servedDateString: String? = null
    var expires: Date? = null
    var lastModified: Date? = null
    var lastModifiedString: String? = null
    var etag: String? = null

    init {
        if (cachedResponse != null) {
            sentRequestMillis = cachedResponse.sentRequestMillis
            receivedResponseMillis = cachedResponse.receivedResponseMillis
            cachedResponse.responseHeaders.run {
                // Every header is visited, so a repeated header name overwrites the earlier value;
                // the last occurrence wins.
                var i = 0
                val size = size
                while (i < size) {
                    val fieldName = name(i)
                    val value = this.value(i)
                    when {
                        fieldName.equals("Date", ignoreCase = true) -> {
                            servedDate = get("Date")?.toHttpDateOrNull()
                            servedDateString = value
                        }

                        fieldName.equals("Expires", ignoreCase = true) -> {
                            expires = get("Expires")?.toHttpDateOrNull()
                        }

                        fieldName.equals("Last-Modified", ignoreCase = true) -> {
                            lastModified = get("Last-Modified")?.toHttpDateOrNull()
                            lastModifiedString = value
                        }

                        fieldName.equals("ETag", ignoreCase = true) -> {
                            etag = value
                        }

                        fieldName.equals("Age", ignoreCase = true) -> {
                            // Clamped to 0..Int.MAX_VALUE, -1 when not a number.
                            ageSeconds = value.toLongOrNull()?.let {
                                when {
                                    it > Int.MAX_VALUE -> Int.MAX_VALUE
                                    it < 0L -> 0
                                    else -> it.toInt()
                                }
                            } ?: -1
                        }
                    }
                    i++
                }
            }
        }
    }

    fun compute(): CacheStrategy {
        val request = request
        // With nothing stored, the request goes to the network unchanged and no stored response is
        // offered.
        val cacheResponse = cachedResponse ?: return CacheStrategy(request, null)

        // An HTTPS request is never answered from a stored response whose isTls flag is false.
        if (request.url.isHttps && !cacheResponse.isTls) {
            return CacheStrategy(request, null)
        }
        val responseCaching = cacheResponse.contentType
        // Cache directives are read from the stored response's contentType property. no-store on
        // either side, or a literal "Vary: *", disables use of the stored response.
        if (request.cacheControl.noStore || responseCaching.noStore ||
            cacheResponse.responseHeaders["Vary"] == "*"
        ) {
            return CacheStrategy(request, null)
        }

        val requestCacheControl = request.cacheControl
        if (requestCacheControl.noCache) {
            return CacheStrategy(request, null)
        }

        val headers = request.headers
        // If the caller already added its own validators, the request is sent as is, without the
        // stored response.
        if (headers["If-Modified-Since"] != null || headers["If-None-Match"] != null) {
            return CacheStrategy(request, null)
        }

        val servedDate = servedDate
        // Example: served at t=10 000 ms and received at t=15 000 ms gives 5 000 ms. A received
        // time earlier than the Date header clamps to 0.
        val apparentReceivedAge =
            if (servedDate != null) maxOf(0L, receivedResponseMillis - servedDate.time) else 0L
        val receivedAge =
            if (ageSeconds != -1) {
                maxOf(apparentReceivedAge, SECONDS.toMillis(ageSeconds.toLong()))
            } else {
                apparentReceivedAge
            }
        // The age adds the received age, the gap between sending and receiving, and the gap
        // between coil.util.b.a() and receivedResponseMillis.
        val ageMillis =
            receivedAge + (receivedResponseMillis - sentRequestMillis) +
                (coil.util.b.a() - receivedResponseMillis)

        var freshMillis = computeFreshnessLifetime(request)

        // A request max-age can only shorten the freshness lifetime, never extend it.
        if (requestCacheControl.maxAgeSeconds != -1) {
            freshMillis = minOf(freshMillis, SECONDS.toMillis(requestCacheControl.maxAgeSeconds.toLong()))
        }

        var minFreshMillis = 0L
        if (requestCacheControl.minFreshSeconds != -1) {
            minFreshMillis = SECONDS.toMillis(requestCacheControl.minFreshSeconds.toLong())
        }

        var maxStaleMillis = 0L
        // max-stale from the request is ignored when the stored response says must-revalidate.
        if (!responseCaching.mustRevalidate && requestCacheControl.maxStaleSeconds != -1) {
            maxStaleMillis = SECONDS.toMillis(requestCacheControl.maxStaleSeconds.toLong())
        }

        // The comparison is strict. Example: age 30 s plus min-fresh 10 s is 40 000 ms, which is
        // less than fresh 60 000 ms plus stale 0, so the stored response is served with no
        // request.
        if (!responseCaching.noCache && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
            return CacheStrategy(null, cacheResponse)
        }

        val conditionName: String
        val conditionValue: String
        val etag = this.etag
        // Validators are tried in order: ETag, then Last-Modified, then Date. The !! operators
        // hold because init sets each string in the same branch as its parsed date. With no
        // validator, the plain request is sent without the stored response.
        when {
            etag != null -> {
                conditionName = "If-None-Match"
                conditionValue = etag
            }

            lastModified != null -> {
                conditionName = "If-Modified-Since"
                conditionValue = this.lastModifiedString!!
            }

            servedDate != null -> {
                conditionName = "If-Modified-Since"
                conditionValue = this.servedDateString!!
            }

            else -> return CacheStrategy(request, null)
        }

        val built =
            request
                .newBuilder()
                .addHeader(conditionName, conditionValue)
                .build()

        // The conditional request is returned together with the stored response, so both are
        // available to the caller.
        return CacheStrategy(built, cacheResponse)
    }

    /**
     * Checks are applied in order: the response's max-age, then Expires minus the served date (or
     * the receive time), then a tenth of the Last-Modified age. The last case applies only to URLs
     * without a query; anything else gives 0. The !! depends on compute having returned early when
     * nothing is stored.
     */
    private fun computeFreshnessLifetime(
        request: Request,
    ): Long {
        val responseCaching = cachedResponse!!.contentType

        if (responseCaching.maxAgeSeconds != -1) {
            return SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())
        }

        return when {
            expires != null -> {
                val servedMillis = servedDate?.time ?: receivedResponseMillis
                val delta = expires!!.time - servedMillis
                if (delta > 0L) delta else 0
            }

            lastModified != null && request.url.query == null -> {
                val servedMillis = servedDate?.time ?: sentRequestMillis
                val delta = servedMillis - lastModified!!.time
                // Example: served 100 days after Last-Modified gives 10 days of freshness.
                if (delta > 0L) (delta / 10) else 0
            }

            else -> {
                0
            }
        }
    }
}
