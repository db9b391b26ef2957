package unnamed;

/**
 * Write target that stores a float at a given byte position.
 */
public interface FloatSink {

  void setFloat(int bytePosition, float value);

}
