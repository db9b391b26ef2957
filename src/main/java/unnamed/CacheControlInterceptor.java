package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Every response that passes through this interceptor gets one Cache-Control value. 604800 seconds
 * is 7 × 24 × 3600, one week.
 */
public final class CacheControlInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response.Builder builder = chain.proceed(chain.request()).newBuilder();

        // let responses be cached publicly for a week, replacing any Cache-Control header
        builder.removeHeader("Cache-Control");
        builder.addHeader("Cache-Control", "max-age=604800,public");

        return builder.build();
    }
}
