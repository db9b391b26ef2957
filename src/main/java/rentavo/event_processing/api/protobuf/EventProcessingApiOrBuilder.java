/*
 * Protobuf lite read view that declares nothing beyond MessageLiteOrBuilder.
 */
package rentavo.event_processing.api.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventProcessingApiOrBuilder extends MessageLiteOrBuilder {}
