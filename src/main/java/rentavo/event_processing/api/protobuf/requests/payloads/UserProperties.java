/*
 * Declares a final class with no members; it holds no state and defines no operations.
 */
package rentavo.event_processing.api.protobuf.requests.payloads;

public final class UserProperties {
}
