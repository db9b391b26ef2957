/*
 * Callback run for each byte stream that arrives from a participant in a LiveKit room session. It
 * null-checks the stream handler and the participant identity's value. If the session's closed
 * flag is still false, it copies the stream's id, name, MIME type and topic into a descriptor and
 * pairs it with the stream's reader. It then logs the name and launches a coroutine on the session
 * scope that passes the pair to the ByteStreamHandler. After close, the stream is not handed on
 * and its reader is left unused.
 */
package com.rentavo.chat.transport.livekit;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteStreamDescriptor;
import unnamed.ByteStreamInfo;
import unnamed.IncomingDataStreamHandler;
import unnamed.LogHolder;
import unnamed.ParticipantIdentity;
import unnamed.TaggedHolder2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ByteStreamReceiver implements Function2 {
    public final LiveKitRoomSessionImpl session;
    public final ByteStreamHandler handler;

    public ByteStreamReceiver(LiveKitRoomSessionImpl liveKitRoomSessionImpl, ByteStreamHandler byteStreamHandler) {
        this.session = liveKitRoomSessionImpl;
        this.handler = byteStreamHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IncomingDataStreamHandler incomingDataStreamHandler = (IncomingDataStreamHandler) obj;
        String str = ((ParticipantIdentity) obj2).value;
        incomingDataStreamHandler.getClass();
        // The identity is only validated; it is not passed to the handler.
        str.getClass();
        LiveKitRoomSessionImpl liveKitRoomSessionImpl = this.session;
        // The flag is read on every call, so streams arriving after the session is closed are
        // ignored.
        if (!((AtomicBoolean) liveKitRoomSessionImpl.closedFlag.value).get()) {
            ByteStreamInfo byteStreamInfo = incomingDataStreamHandler.info;
            TaggedHolder2 stream = new TaggedHolder2(new ByteStreamDescriptor(byteStreamInfo.streamId,
                    byteStreamInfo.name, byteStreamInfo.mimeType, byteStreamInfo.topic),
                    incomingDataStreamHandler.reader, (byte) 14);
            LogHolder.logger.debug("livekit-session: byte stream received name=%s",
                    new Object[] { byteStreamInfo.name });
            // Handling runs in its own coroutine, so this callback returns Unit without waiting
            // for the handler.
            BuildersKt.launch(liveKitRoomSessionImpl.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LiveKitRoomSessionImpl$registerByteStreamHandler$1$1(this.handler, stream, null));
        }
        return Unit.INSTANCE;
    }
}
