/*
 * Holds the standard Base64 alphabet (A to Z, a to z, 0 to 9, '+', '/') as a byte array, built
 * once at class load.
 */
package unnamed;

import okio.ByteString;

public abstract class Base642 {
  public static final byte[] base64Alphabet;
  static {
    ByteString byteString = ByteString.EMPTY;
    base64Alphabet = MediaHelpers.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a_2;
    MediaHelpers.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
