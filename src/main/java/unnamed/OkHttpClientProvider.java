/*
 * A provider that fetches an OkHttpClient from another provider on each get, fails with
 * NullPointerException if it is null, and returns it unchanged.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider3 {
    public final Provider4 clientProvider;

    public OkHttpClientProvider(Provider4 provider4) {
        this.clientProvider = provider4;
    }

    @Override
    public final Object get() {
        OkHttpClient okHttpClient = (OkHttpClient) this.clientProvider.get();
        okHttpClient.getClass();
        return okHttpClient;
    }
}
