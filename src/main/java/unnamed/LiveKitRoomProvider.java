/*
 * Builds a LiveKit SignalClient from four injected providers plus the IO dispatcher. The providers
 * supply the WebSocket factory, the JSON codec, the OkHttp client and a final ContextHolder
 * argument. Every provider's get is called on each call, and a new SignalClient is constructed
 * each time.
 */
package unnamed;

import io.livekit.android.room.SignalClient;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class LiveKitRoomProvider implements InstanceFactory {
    public final OkHttpClientProvider webSocketFactoryProvider;
    public final InstanceProvider okProvider;
    public final InstanceProvider httpClientProvider;
    public final InstanceProvider configProvider;

    public LiveKitRoomProvider(OkHttpClientProvider webSocketFactoryProvider, InstanceProvider okProvider, InstanceProvider httpClientProvider, InstanceProvider configProvider) {
        this.webSocketFactoryProvider = webSocketFactoryProvider;
        this.okProvider = okProvider;
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        WebSocket.Factory webSocketFactory = (WebSocket.Factory) this.webSocketFactoryProvider.get();
        JsonCodec json = (JsonCodec) this.okProvider.get();
        OkHttpClient okHttpClient = (OkHttpClient) this.httpClientProvider.get();
        DefaultDispatcher coroutineDispatcher = SdkDefaults.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        // The IO dispatcher goes through CommonUtils.checkNotNull before the client receives it.
        CommonUtils.checkNotNull(ioDispatcher);
        return new SignalClient(webSocketFactory, json, okHttpClient, ioDispatcher, (ContextHolder) this.configProvider.get());
    }
}
