/*
 * Read-side interface for BillingCycle; it declares no accessors beyond MessageLiteOrBuilder.
 */
package rentavo.event_processing.api.protobuf.types;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BillingCycleOrBuilder extends MessageLiteOrBuilder {}
