/*
 * Outbound flow control for one stream of a connection. Each instance keeps a send window; the
 * connection holds another instance in connectionFlow whose window bounds every stream.
 * flushBuffered sends buffered data no larger than the smallest of the frame size limit and both
 * windows; writeData cuts it into frames, debits both windows per frame, hands each frame to the
 * transport and tells the stream when its queued byte count falls below the ready threshold.
 * increaseWindow credits the window and rejects sums past Integer.MAX_VALUE.
 */
package unnamed;

import java.io.IOException;

public final class OutboundFlowController {

    /**
     * Bytes this stream may still send; writeData lowers it and increaseWindow raises it.
     */
    public int availableWindow;
    public final DataBuffer buffer;
    /**
     * Used as the final flag only when one write sends the whole remaining buffer.
     */
    public boolean endOfStream;
    public final int streamId;
    public final Repository connection;
    public final StreamTransportState stream;
    public int processedBytes;

    public OutboundFlowController(Repository connection, int streamId, int initialWindow, StreamTransportState stream) {
        this.connection = connection;
        this.buffer = new DataBuffer();
        this.endOfStream = false;
        this.streamId = streamId;
        this.availableWindow = initialWindow;
        this.stream = stream;
    }

    public final int increaseWindow(int delta) {
        // Only positive deltas are checked: with the window at Integer.MAX_VALUE - 5, a delta of
        // 10 fails because Integer.MAX_VALUE - 10 is below the window.
        if (delta > 0 && Integer.MAX_VALUE - delta < this.availableWindow) {
            CoroutineErrors.fail(this.streamId, "Window size overflow for stream: ");
            return 0;
        }
        int i2 = this.availableWindow + delta;
        this.availableWindow = i2;
        return i2;
    }

    public final void writeData(int length, DataBuffer source, boolean isFinal) {
        int remaining = 0;
        // The do-while always sends at least one frame, so a call with length 0 still sends an
        // empty frame that can carry the final flag.
        do {
            // Frames are capped at the writer's maxFrameSize: 40000 bytes with a 16384 limit go
            // out as 16384, 16384 and 7232.
            int frameLength = Math.min(length, ((FrameWriterConfig) ((io.grpc.okhttp.a) connection.transport).b.b).maxFrameSize);
            OutboundFlowController ownFlowControl = (OutboundFlowController) connection.connectionFlow;
            // The connection window and this stream's window are both debited before the frame is
            // written.
            ownFlowControl.increaseWindow(-frameLength);
            increaseWindow(-frameLength);
            try {
                // The frame writer may throw IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                // Set only on the frame that covers everything still in source, and only when
                // isFinal is true.
                boolean isEndOfData = source.size == ((long) frameLength) && isFinal;
                ((io.grpc.okhttp.a) connection.transport).b(isEndOfData, this.streamId, source, frameLength);
            } catch (IOException e) {
                SwitchAdapter.rethrow(e);
                return;
            }
            StreamTransportState stream = this.stream;
            synchronized (stream.onReadyLock) {
                StateChecks.checkState("onStreamAllocated was not called, but it seems the stream is active", stream.allocated);
                int oldWindowAvailable = stream.numSentBytesQueued;
                boolean windowExceeded = oldWindowAvailable < stream.onReadyThreshold;
                stream.numSentBytesQueued = oldWindowAvailable - frameLength;
                boolean spaceBecameAvailable = stream.numSentBytesQueued < stream.onReadyThreshold;
                remaining = 0;
                // Notify only on the crossing: with threshold 32768, queued 40000 and a 16384
                // frame, the count falls to 23616, so the stream is notified; had it already been
                // below 32768, it would not.
                if (!windowExceeded && spaceBecameAvailable) {
                    remaining = 1;
                }
            }
            // notifyIfReady is called after the lock is released.
            if (remaining != 0) {
                stream.notifyIfReady();
            }
            length -= frameLength;
        } while (length > 0);
    }

    public final void flushBuffered(int maxFrameSize, WriteCounter config) {
        int frameLength = this.availableWindow;
        Repository connection = this.connection;
        // With maxFrameSize 16384, a stream window of 10000 and a connection window of 50000, the
        // first send is at most 10000 bytes.
        int sendWindow = Math.min(maxFrameSize, Math.min(frameLength, ((OutboundFlowController) connection.connectionFlow).availableWindow));
        int totalLength = 0;
        for (DataBuffer buffer = this.buffer; buffer.size > 0 && sendWindow > 0; buffer = this.buffer) {
            // A buffer that fits goes out whole with endOfStream; otherwise only sendWindow bytes
            // go out, never marked final.
            if (sendWindow >= buffer.size) {
                int frameLength2 = (int) buffer.size;
                totalLength += frameLength2;
                writeData(frameLength2, this.buffer, this.endOfStream);
            } else {
                totalLength += sendWindow;
                writeData(sendWindow, this.buffer, false);
            }
            // Counts one write call per loop pass, not one frame.
            config.count++;
            // Recomputed from the debited windows: after 3000 bytes of the example above, the
            // limit is min(13384, 7000, 47000), which is 7000.
            sendWindow = Math.min(maxFrameSize - totalLength, Math.min(this.availableWindow, ((OutboundFlowController) connection.connectionFlow).availableWindow));
        }
    }
}
