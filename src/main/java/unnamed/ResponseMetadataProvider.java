/*
 * Computes one piece of metadata from a cached entry's response headers, chosen by the mode byte.
 * Mode 0 parses the cache-control directives; any other mode returns the media type from the
 * Content-Type header.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseMetadataProvider implements Function0 {
    public final byte mode;

    public final CacheEntry cacheEntry;

    public ResponseMetadataProvider(CacheEntry cacheEntry, byte mode) {
        this.mode = mode;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        CacheEntry cacheEntry = this.cacheEntry;
        switch (mode) {
            case 0:
                CacheControl cacheControl = CacheControl.n;
                return CacheControl.Companion.parse(cacheEntry.responseHeaders);
            default:
                String contentType = cacheEntry.responseHeaders.get("Content-Type");
                MediaType mediaType = null;
                // Returns null when the header is missing or its value fails to parse, because the
                // IllegalArgumentException from MediaType.Companion.get is swallowed.
                if (contentType != null) {
                    Pattern pattern = MediaType.d_2;
                    try {
                        mediaType = MediaType.Companion.get(contentType);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return mediaType;
        }
    }
}
