package unnamed;

import com.rentavo.chat.model.ChatException;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

/**
 * Forwards socket events to emitter only for the session's active socket. Events from any other
 * socket close the emitter without emitting anything.
 */
public final class ChatSocketListener extends WebSocketListener {
    public final ComposeScope emitter;
    public final WebSocketConnection session;
    public final String pendingMessage;

    public ChatSocketListener(WebSocketConnection webSocketConnection, ComposeScope composeScope, String message) {
        this.session = webSocketConnection;
        this.emitter = composeScope;
        this.pendingMessage = message;
    }

    @Override
    public final void a(RealWebSocket webSocket, int code, String reason) {
        webSocket.getClass();
        // A null socket or reason throws NullPointerException here.
        reason.getClass();
        boolean isActiveSocket = this.session.isActiveSocket(webSocket);
        LogHolder.logger.warn(MiscUtils.newBuilderFive(code, "WebSocket closed [", WebSocketConnection.describeSocket(webSocket), "], code=", " reason=").append(reason).append(", isCurrent=").append(isActiveSocket).toString());
        if (!isActiveSocket) {
            ((ChannelCoroutine) this.emitter).close(null);
            return;
        }
        // connected is set to false before the close event is emitted.
        this.session.status.connected.update(null, Boolean.FALSE);
        ((ChannelCoroutine) this.emitter).emit(new OnClosed2(code, reason));
    }

    @Override
    public final void b(RealWebSocket webSocket, int code, String reason) {
        boolean isCurrent = this.session.isActiveSocket(webSocket);
        LogHolder.logger.warn(MiscUtils.newBuilderFive(code, "WebSocket onClosing [", WebSocketConnection.describeSocket(webSocket), "], code=", " reason=").append(reason).append(", isCurrent=").append(isCurrent).toString());
        if (!isCurrent) {
            return;
        }
        // Only the active socket gets code 1000 here. Stale sockets are left alone.
        webSocket.f(1000, "Normal Closure");
    }

    @Override
    public final void c(RealWebSocket webSocket, Exception err, Response response) {
        WebSocketConnection session = this.session;
        AtomicInteger atomicInteger = session.failureCount;
        boolean isActiveSocket = session.isActiveSocket(webSocket);
        Logger2 logger2 = LogHolder.logger;
        String descr = WebSocketConnection.describeSocket(webSocket);
        String responseDescription = response != null ? SplitDexInjector.describeResponse(response) : null;
        // canRetry and retryCount feed only the log line. The retry limit is enforced in onOpen.
        boolean canRetry = atomicInteger.get() <= 3;
        int retryCount = atomicInteger.get();
        StringBuilder builder = BuilderUtils.concat("WebSocket failure [", descr, "], ", responseDescription, ", isCurrent=");
        StringUtils3.appendBooleanPair(builder, isActiveSocket, ", hasRetryAttempts=", canRetry, ", retryCount=");
        builder.append(retryCount);
        logger2.error(err, builder.toString());
        if (!isActiveSocket) {
            ((ChannelCoroutine) this.emitter).close(null);
            return;
        }
        session.status.connected.update(null, Boolean.FALSE);
        ((ChannelCoroutine) this.emitter).emit(new OnFailure2(err, session.classifyDisconnect(err)));
    }

    @Override
    public final void d(String message, RealWebSocket webSocket) {
        boolean isCurrent = this.session.isActiveSocket(webSocket);
        LogHolder.logger.debug("WS: message received from socket [" + WebSocketConnection.describeSocket(webSocket) + "], size=%d bytes, isCurrent=" + isCurrent, Integer.valueOf(message.length()));
        if (!isCurrent) {
            ((ChannelCoroutine) this.emitter).close(null);
            return;
        }
        ((ChannelCoroutine) this.emitter).emit(new OnMessage2(message));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketConnection session = this.session;
        boolean isCurrent = session.isActiveSocket(webSocket);
        Logger2 logger2 = LogHolder.logger;
        logger2.info(BuilderUtils.concat("WebSocket opened [", WebSocketConnection.describeSocket(webSocket), "], ", SplitDexInjector.describeResponse(response), ", isCurrent=").append(isCurrent).toString());
        if (!isCurrent) {
            ((ChannelCoroutine) this.emitter).close(null);
            // A stale socket that opens is cancelled, not kept.
            webSocket.cancel();
        } else {
            session.status.connected.update(null, Boolean.TRUE);
            ChannelCoroutine channel = (ChannelCoroutine) this.emitter;
            channel.emit(OnOpen2.INSTANCE);
            AtomicInteger atomicInteger = session.failureCount;
            String pendingMessage = this.pendingMessage;
            // With no pending message, the failure counter is left unchanged.
            if (pendingMessage == null) {
                return;
            }
            // Each open with a pending message counts one attempt. Attempts 1 to 3 resend. The
            // fourth gives up, emits OnFailure2 if the socket is still active, and resets the
            // counter to 0.
            int attempt = atomicInteger.incrementAndGet();
            if (attempt <= 3) {
                // parseToJsonElement throws on text that is not JSON, so pendingMessage must be
                // JSON for the resend to be reached.
                logger2.info("Resend message to websocket (attempt=" + attempt + "/3): " + JsonUtils.maskAudioFields(JsonCodec.Default.parseToJsonElement(pendingMessage)));
                session.sendMessage(pendingMessage, true);
                return;
            }
            logger2.warn("Give up sending message, max retry attempts reached: 3");
            Exception e = new ChatException.WSMessagesReconnectionException(UiUtils2.orUnknownError("Max retry attempts reached 3"), null);
            if (session.isActiveSocket(webSocket)) {
                channel.emit(new OnFailure2(e, session.classifyDisconnect(e)));
            }
            atomicInteger.set(0);
        }
    }
}
