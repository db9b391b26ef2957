/*
 * Declares an empty final class with no fields or methods.
 */
package rentavo.common.types.protobuf;

public final class Devices {}
