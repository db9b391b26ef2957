/*
 * Declares an interface that adds no methods to MessageLiteOrBuilder.
 */
package rentavo.common.types.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LexicalBandPerformanceOrBuilder extends MessageLiteOrBuilder {
}
