/*
 * InputStream over a protobuf MessageLite that stays unserialized until it is read. A bulk read
 * with room for the whole message writes it straight into the caller's array. Otherwise the
 * message is serialized once into a ByteArrayInputStream, and every later read comes from that
 * buffer. At most one of message and buffer is non-null once a read has switched between them;
 * when both are null, the stream reports end of input.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MessageLiteInputStream extends InputStream implements ReadableMessage {
    public ByteArrayInputStream buffer;
    public MessageLite message;
    public final Parser parser;

    public MessageLiteInputStream(MessageLite messageLite, Parser parser2) {
        this.message = messageLite;
        this.parser = parser2;
    }

    /**
     * Returns the full serialized size while the message is still held, the bytes left in the
     * buffer after it was serialized, and 0 once both are gone.
     */
    @Override
    public final int available() {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            return messageLite.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            int i3 = messageLite.getSerializedSize();
            // An empty message ends the stream at once, without writing anything.
            if (i3 == 0) {
                this.message = null;
                this.buffer = null;
                return -1;
            } else if (i2 >= i3) {
                CodedOutputStream outputStream = CodedOutputStream.newInstance(bArr, i, i3);
                this.message.writeTo(outputStream);
                // If outputStream.e0() is not 0 after writing, Errors.fail is called and 0 is
                // returned.
                if (outputStream.e0() == 0) {
                    this.message = null;
                    this.buffer = null;
                    return i3;
                }
                Errors.fail("Did not write as much data as expected.");
                return 0;
            } else {
                // If the requested length is too small, the message is serialized and then read
                // from the buffer. For example, a 10-byte message read with length 4 returns 4
                // bytes, and available() then reports 6.
                this.buffer = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
            }
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bArr, i, i2);
        }
        return -1;
    }

    @Override
    public final int read() {
        // Single-byte reads always serialize the whole message into the buffer first.
        if (this.message != null) {
            this.buffer = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }
}
