/*
 * Empty final holder class with no members or behavior.
 */
package rentavo.event_processing.api.protobuf.types;

public final class Context {}
