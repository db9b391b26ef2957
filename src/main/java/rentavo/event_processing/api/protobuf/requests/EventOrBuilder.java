/*
 * Protobuf lite read view that declares nothing beyond MessageLiteOrBuilder.
 */
package rentavo.event_processing.api.protobuf.requests;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {}
