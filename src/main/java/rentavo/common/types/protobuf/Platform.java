/*
 * Maps the wire numbers 0 to 3 of the Platform protobuf enum to Java constants and back, for the
 * protobuf lite runtime. The constructor stores each constant's number, and getNumber returns it.
 * The lookup map and the verifier go the other way, switching from a number to a constant.
 * UNRECOGNIZED has no number of its own: getNumber throws for it and neither switch returns it.
 */
package rentavo.common.types.protobuf;


/**
 * Protobuf enum {@code rentavo.common.types.protobuf.Platform}
 */
public enum Platform
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PLATFORM_UNSPECIFIED = 0;</code>
   */
  PLATFORM_UNSPECIFIED(0),
  /**
   * <code>ANDROID = 1;</code>
   */
  ANDROID(1),
  /**
   * <code>IOS = 2;</code>
   */
  IOS(2),
  /**
   * <code>WEB = 3;</code>
   */
  WEB(3),
  /**
   * Stands for a received number with no named constant; its -1 never leaves getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PLATFORM_UNSPECIFIED = 0;</code>
   */
  public static final int PLATFORM_UNSPECIFIED_VALUE = 0;
  /**
   * <code>ANDROID = 1;</code>
   */
  public static final int ANDROID_VALUE = 1;
  /**
   * <code>IOS = 2;</code>
   */
  public static final int IOS_VALUE = 2;
  /**
   * <code>WEB = 3;</code>
   */
  public static final int WEB_VALUE = 3;


  @Override
public final int getNumber() {
    // The -1 is not a real wire number, so it is refused instead of returned.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      Platform> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
          @Override
		public final Platform findValueByNumber(int number) {
            // A number outside 0 to 3 gives null, not UNRECOGNIZED; for example
            // findValueByNumber(4) returns null.
            switch (number) {
              case 0: return Platform.PLATFORM_UNSPECIFIED;
              case 1: return Platform.ANDROID;
              case 2: return Platform.IOS;
              case 3: return Platform.WEB;
              default: return null;
            }
          }
        };

  public static final class PlatformVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          /**
           * Holds no state, so one shared instance serves every check.
           */
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlatformVerifier();
          @Override
		public final boolean isInRange(int number) {
            Platform platform;
            switch (number) {
              case 0: platform = Platform.PLATFORM_UNSPECIFIED; break;
              case 1: platform = Platform.ANDROID; break;
              case 2: platform = Platform.IOS; break;
              case 3: platform = Platform.WEB; break;
              default: platform = null; break;
            }
            // True only for 0 to 3; isInRange(-1) and isInRange(4) are both false.
            return platform != null;
          }
  };

  private final int value;

  private Platform(int value) {
    this.value = value;
  }
}
