package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

/**
 * Buffered byte source that is both a ReadableSource and a java.nio ReadableByteChannel. It adds
 * reads of fixed-size primitives, filling a whole array, skipping and reading text in a given
 * charset.
 */
public interface BufferedSource extends ReadableSource, ReadableByteChannel {

  long B(ByteSink sink);

  boolean G(long offset, ByteString bytes);

  String H(Charset charset);

  boolean M(long byteCount);

  String P() throws EOFException;

  void X(long byteCount);

  long b0();

  DataBuffer c();

  void d0(DataBuffer sink, long byteCount) throws EOFException;

  ByteString k(long byteCount);

  /**
   * Unlike readFully, the primitive reads declare no checked EOFException, so callers need not
   * catch it.
   */
  byte readByte();

  void readFully(byte[] sink) throws EOFException;

  int readInt();

  long readLong();

  short readShort();

  byte[] s();

  void skip(long byteCount);

  int u(SelectOptions options);

  String x(long limit) throws EOFException;
}
