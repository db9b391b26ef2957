/*
 * Adapts a service call by passing its request builder to the stored TypedDeserializer and
 * returning that result; the argument array is never read.
 */
package unnamed;

import okhttp3.Call;

public final class AdapterServiceMethod extends ServiceMethod {
    public final TypedDeserializer adapter;

    public AdapterServiceMethod(
        RetrofitConfig invocationService,
        Call.Factory callFactory,
        ConverterFactory specCaller,
        TypedDeserializer fn
    ) {
        super(invocationService, callFactory, specCaller);
        adapter = fn;
    }

    @Override
    public final Object adapt(RequestBuilder2 requestBuilder, Object[] arguments) {
        return adapter.deserialize(requestBuilder);
    }
}
