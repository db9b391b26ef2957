/*
 * Bridges OkHttp WebSocket callbacks into a coroutine ProducerScope of WebSocketEvent values for
 * one WebSocketConnection. Each callback first asks the session whether the calling socket is its
 * active one. A callback from a stale socket is only logged; onClosing then simply returns, and
 * the other callbacks close the emitter channel instead of emitting. For the active socket, the
 * callbacks update the shared domainConfig.isConnected flag and emit OnSuccess, OnMessage,
 * OnClosed or OnFailure. When the socket opens, a pending message handed to the constructor is
 * resent through the session, bounded by the session-wide failureCount.
 */
package unnamed;

import com.rentavo.chat.model.ChatException;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.serialization.json.Json;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ChatSocketListener extends WebSocketListener {
    /**
     * Channel scope that receives the emitted events; it is closed when a callback arrives from a
     * socket that is no longer the session's active one.
     */
    public final ProducerScope<WebSocketEvent> emitter;
    public final WebSocketConnection session;
    /**
     * Message to resend once the socket opens; null means onOpen only emits OnSuccess and touches
     * no counter.
     */
    public final String pendingMessage;

    public ChatSocketListener(WebSocketConnection webSocketConnection, ProducerScope<WebSocketEvent> composeScope, String message) {
        this.session = webSocketConnection;
        this.emitter = composeScope;
        this.pendingMessage = message;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // Both calls throw NullPointerException on a null argument, acting as non-null checks
        // before any logging.
        webSocket.getClass();
        reason.getClass();
        boolean isActiveSocket = this.session.isActiveSocket(webSocket);
        LogHolder.logger.warn(new StringBuilder("WebSocket closed [").append(WebSocketConnection.describeSocket(webSocket)).append("], code=").append(code).append(" reason=").append(reason).append(", isCurrent=").append(isActiveSocket).toString());
        // A close from a superseded socket ends this listener's stream without emitting or
        // touching isConnected, so it cannot mark the current connection as down.
        if (!isActiveSocket) {
            this.emitter.getChannel().close(null);
            return;
        }
        this.session.domainConfig.isConnected.setValue(Boolean.FALSE);
        ChannelEmit.emit(this.emitter, new OnClosed(code, reason));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        boolean isCurrent = this.session.isActiveSocket(webSocket);
        LogHolder.logger.warn(new StringBuilder("WebSocket onClosing [").append(WebSocketConnection.describeSocket(webSocket)).append("], code=").append(code).append(" reason=").append(reason).append(", isCurrent=").append(isCurrent).toString());
        if (!isCurrent) {
            return;
        }
        // Answers the peer's close with the standard WebSocket normal-closure code 1000 to finish
        // the closing handshake; a stale socket gets no reply here.
        webSocket.close(1000, "Normal Closure");
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable err, Response response) {
        WebSocketConnection session = this.session;
        AtomicInteger atomicInteger = session.failureCount;
        boolean isActiveSocket = session.isActiveSocket(webSocket);
        Logger logger2 = LogHolder.logger;
        String descr = WebSocketConnection.describeSocket(webSocket);
        // OkHttp may pass a null response here, and appending the null String puts the text null
        // into the log line.
        String responseDescription = response != null ? describeResponse(response) : null;
        // hasRetryAttempts only feeds the log, true while the shared counter is at most 3; the
        // retry decision itself is made in onOpen.
        boolean canRetry = atomicInteger.get() <= 3;
        int retryCount = atomicInteger.get();
        StringBuilder builder = new StringBuilder("WebSocket failure [").append(descr).append("], ").append(responseDescription).append(", isCurrent=");
        StringUtils3.appendBooleanPair(builder, isActiveSocket, ", hasRetryAttempts=", canRetry, ", retryCount=");
        builder.append(retryCount);
        logger2.error(err, builder.toString());
        if (!isActiveSocket) {
            this.emitter.getChannel().close(null);
            return;
        }
        session.domainConfig.isConnected.setValue(Boolean.FALSE);
        // The event carries both the throwable and the session's classifyDisconnect result for it.
        ChannelEmit.emit(this.emitter, new OnFailure(err, session.classifyDisconnect(err)));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        boolean isCurrent = this.session.isActiveSocket(webSocket);
        LogHolder.logger.debug("WS: message received from socket [" + WebSocketConnection.describeSocket(webSocket) + "], size=%d bytes, isCurrent=" + isCurrent, Integer.valueOf(message.length()));
        // Messages from a stale socket are dropped and the stream is closed.
        if (!isCurrent) {
            this.emitter.getChannel().close(null);
            return;
        }
        ChannelEmit.emit(this.emitter, new OnMessage(message));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketConnection session = this.session;
        boolean isCurrent = session.isActiveSocket(webSocket);
        Logger logger2 = LogHolder.logger;
        logger2.info("WebSocket opened [" + WebSocketConnection.describeSocket(webSocket) + "], " + describeResponse(response) + ", isCurrent=" + isCurrent);
        // A socket that opens after being superseded is cancelled as well as having its stream
        // closed, so it is not left open beside the active one.
        if (!isCurrent) {
            this.emitter.getChannel().close(null);
            webSocket.cancel();
        } else {
            session.domainConfig.isConnected.setValue(Boolean.TRUE);
            ProducerScope<WebSocketEvent> channel = this.emitter;
            // OnSuccess is emitted on every active open, whether or not a resend follows.
            ChannelEmit.emit(channel, OnSuccess.INSTANCE);
            AtomicInteger atomicInteger = session.failureCount;
            String pendingMessage = this.pendingMessage;
            if (pendingMessage == null) {
                return;
            }
            // failureCount belongs to the session, so attempts add up across reconnects: with the
            // counter at 2, the increment gives 3 and the message is resent as attempt 3/3; the
            // next open gives 4 and gives up.
            int attempt = atomicInteger.incrementAndGet();
            if (attempt <= 3) {
                // The message must parse as JSON so audio fields can be masked for the log; if it
                // does not, parseToJsonElement throws before the resend.
                logger2.info("Resend message to websocket (attempt=" + attempt + "/3): " + JsonUtils.maskAudioFields(Json.Default.parseToJsonElement(pendingMessage)));
                session.sendMessage(pendingMessage, true);
                return;
            }
            logger2.warn("Give up sending message, max retry attempts reached: 3");
            Exception e = new ChatException.WSMessagesReconnectionException(OrUnknownErrorKt.orUnknownError("Max retry attempts reached 3"), null);
            // The failure is emitted only if the socket is still the active one at this point.
            if (session.isActiveSocket(webSocket)) {
                ChannelEmit.emit(channel, new OnFailure(e, session.classifyDisconnect(e)));
            }
            // Resets the shared counter so a later pending message starts again from attempt 1.
            atomicInteger.set(0);
        }
    }

    /**
     * "(code,  url). ", then a newline, then the message, with two spaces after the comma.
     */
    private static String describeResponse(Response response) {
        return "(" + response.code() + ",  " + response.request().url() + "). \n" + response.message();
    }
}
