package unnamed;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;
    public final LazyValue userAgent;

    public UserAgentInterceptor(Context context) {
        // Fails fast with a NullPointerException on a null context.
        context.getClass();
        this.context = context;
        // The header value comes from the LazyValue built here.
        this.userAgent = kotlin.a.b(new SwitchTask(this, (byte) 22));
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(RealInterceptorChain chain) {
        Request.Builder builder = chain.request.newBuilder();
        // Every request is rebuilt with the User-Agent name and the value from userAgent before it
        // proceeds down the chain.
        builder.c("User-Agent", (String) this.userAgent.getValue());
        return chain.proceed(builder.a());
    }
}
