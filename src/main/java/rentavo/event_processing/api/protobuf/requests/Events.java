/*
 * Declares an empty final class with no fields or methods.
 */
package rentavo.event_processing.api.protobuf.requests;

public final class Events {
}
