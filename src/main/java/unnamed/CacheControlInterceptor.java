package unnamed;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Every response that passes through this interceptor gets one Cache-Control value. 604800 seconds
 * is 7 × 24 × 3600, one week.
 */
public final class CacheControlInterceptor implements Interceptor {
    @Override
    public final Response a(RealInterceptorChain chain) {
        Response.Builder builder = chain.b(chain.e).f();
        Headers.Builder headersBuilder = builder.f;

        // let responses be cached publicly for a week, replacing any Cache-Control header
        Headers.Companion.a("Cache-Control");
        Headers.Companion.b("max-age=604800,public", "Cache-Control");
        headersBuilder.e("Cache-Control");
        headersBuilder.b("Cache-Control", "max-age=604800,public");

        return builder.a();
    }
}
