/*
 * Wraps the current OkHttp WebSocket, which is kept in an atomic reference. sendMessage logs each
 * outgoing message with its audio fields masked and sends the raw text. When a send fails, it
 * either pushes the message into a one-slot shared flow, exposed read-only as messageRelay, or
 * drops it. A successful send resets the failure counter. classifyDisconnect reads that counter
 * together with the exception type to decide how a disconnect is reported.
 */
package unnamed;

import com.rentavo.chat.model.ChatException;
import com.rentavo.chat.model.ChatReceiveMessage;
import com.rentavo.domain.ConnectionStatus;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLException;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.json.JsonElement;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

/** WebSocket connection wrapper. */
public final class WebSocketConnection {
    public final ConnectionStatus domainConfig;
    public final OkHttpClient httpClient;
    /**
     * Reset to 0 by each successful send; classifyDisconnect treats a value above 3 as the end of
     * retrying.
     */
    public final AtomicInteger failureCount = new AtomicInteger(0);
    public final SharedFlow<String> messageRelay;
    /**
     * Replay 0 with one extra buffer slot and DROP_OLDEST, so tryEmit never fails. A slow
     * collector keeps at most the newest undelivered message, and a collector that subscribes
     * later receives nothing emitted earlier.
     */
    public final MutableSharedFlow<String> messageFlow =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * null means no socket; isActiveSocket compares by reference against this value.
     */
    public final AtomicReference<WebSocket> socketRef = new AtomicReference<>(null);

    public WebSocketConnection(OkHttpClient httpClient, ConnectionStatus domainConfig) {
        this.httpClient = httpClient;
        this.domainConfig = domainConfig;
        this.messageRelay = FlowKt.asSharedFlow(this.messageFlow);
    }

    public static String describeSocket(WebSocket webSocket) {
        // Labels a socket by its identity hash in hex; for example, an identity hash of 255 gives
        // "ws@ff".
        return "ws@" + Integer.toHexString(System.identityHashCode(webSocket));
    }

    public final boolean isActiveSocket(WebSocket webSocket) {
        // A callback from a socket that has since been replaced gets false here.
        return this.socketRef.get() == webSocket;
    }

    public final boolean sendMessage(String message, boolean bufferOnFailure) {
        String str;
        message.getClass();
        // A null message fails at getClass(), and malformed JSON throws during parsing, both
        // before any send. The masked copy is used only in logs; the unmasked text is what gets
        // sent.
        JsonElement jsonElementMaskAudioFields =
                JsonUtils.maskAudioFields(Json.Default.parseToJsonElement(message));
        // The socket is read once, so the log label and the send use the same instance even if
        // socketRef changes meanwhile.
        WebSocket webSocket = (WebSocket) this.socketRef.get();
        if (webSocket != null) {
            str = describeSocket(webSocket);
        } else {
            str = "none";
        }
        String str2 = str;
        // The connection flag is only logged; it does not gate the send.
        boolean z = ((Boolean) this.domainConfig.isConnected.getValue());
        Logger logger3 = LogHolder.logger;
        logger3.debug(
                "Sending message to websocket ["
                        + str2
                        + "] (connectionActive="
                        + z
                        + ")...: "
                        + jsonElementMaskAudioFields);
        // A null socket counts as a failure without calling send. OkHttp's send returns false when
        // it does not enqueue the message.
        boolean z10 = webSocket != null && webSocket.send(message);
        if (z10) {
            this.failureCount.set(0);
        } else if (bufferOnFailure) {
            logger3.warn(
                    "WS send failed ["
                            + str2
                            + "] (socketNull="
                            + (webSocket == null)
                            + ", connectionActive="
                            + z
                            + "), buffering as undelivered: "
                            + jsonElementMaskAudioFields);
            logger3.debug(
                    "WS undelivered buffer emit="
                            + this.messageFlow.tryEmit(message)
                            + " (overflow drops oldest)");
        } else {
            logger3.warn(
                    "WS send failed ["
                            + str2
                            + "] (socketNull="
                            + (webSocket == null)
                            + ", connectionActive="
                            + z
                            + "), dropping transient message: "
                            + jsonElementMaskAudioFields);
        }
        // Reports only whether the socket accepted the message, so a buffered message still
        // returns false.
        return z10;
    }

    public final ChatReceiveMessage.ConnectionInfo.DisconnectDisposition classifyDisconnect(
            Throwable throwable) {
        // Timeouts, socket errors, end of stream and interrupted I/O all fall through to Expected
        // at the end.
        if (!(throwable instanceof SocketTimeoutException)
                && !(throwable instanceof SocketException)
                && !(throwable instanceof EOFException)
                && !(throwable instanceof InterruptedIOException)) {
            // An SSLException counts as Expected if its message contains "closed" in any letter
            // case, or if its cause is an EOFException.
            if ((throwable instanceof SSLException)
                    && ((throwable.getMessage() != null
                                    && StringsKt.contains(throwable.getMessage(), "closed", true))
                            || (throwable.getCause() instanceof EOFException))) {
                return ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Expected;
            }
            // With a failure count of 3 the result is Retrying, and with 4 or more it is
            // RetriesExhausted for a reconnection exception and Fatal for any other exception.
            if (this.failureCount.get() > 3) {
                return throwable instanceof ChatException.WSMessagesReconnectionException
                        ? ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.RetriesExhausted
                        : ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Fatal;
            }
            return ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Retrying;
        }
        return ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Expected;
    }
}
