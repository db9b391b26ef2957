/*
 * Maps the seven wire numbers 0 to 6 of the SelfEvaluationLevel protobuf enum to Java constants
 * and back, for the protobuf lite runtime. The constructor stores each number in value, and
 * getNumber returns it. internalValueMap and the verifier switch from an incoming number to a
 * constant. The *_VALUE ints repeat those numbers as compile-time constants, so callers can use
 * them as switch labels. UNRECOGNIZED gets no number and is never produced by either lookup.
 */
package rentavo.common.types.protobuf;


/**
 * Protobuf enum {@code rentavo.common.types.protobuf.SelfEvaluationLevel}
 */
public enum SelfEvaluationLevel
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SELF_EVALUATION_LEVEL_UNSPECIFIED = 0;</code>
   */
  SELF_EVALUATION_LEVEL_UNSPECIFIED(0),
  /**
   * <code>ELEMENTARY = 1;</code>
   */
  ELEMENTARY(1),
  /**
   * <code>BEGINNER = 2;</code>
   */
  BEGINNER(2),
  /**
   * <code>BASIC = 3;</code>
   */
  BASIC(3),
  /**
   * <code>INTERMEDIATE = 4;</code>
   */
  INTERMEDIATE(4),
  /**
   * <code>ADVANCED = 5;</code>
   */
  ADVANCED(5),
  /**
   * <code>PROFESSIONAL = 6;</code>
   */
  PROFESSIONAL(6),
  /**
   * Declared last, so ordinal() equals getNumber() for the seven named levels (0 to 6);
   * UNRECOGNIZED has ordinal 7 but no usable number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SELF_EVALUATION_LEVEL_UNSPECIFIED = 0;</code>
   */
  public static final int SELF_EVALUATION_LEVEL_UNSPECIFIED_VALUE = 0;
  /**
   * <code>ELEMENTARY = 1;</code>
   */
  public static final int ELEMENTARY_VALUE = 1;
  /**
   * <code>BEGINNER = 2;</code>
   */
  public static final int BEGINNER_VALUE = 2;
  /**
   * <code>BASIC = 3;</code>
   */
  public static final int BASIC_VALUE = 3;
  /**
   * <code>INTERMEDIATE = 4;</code>
   */
  public static final int INTERMEDIATE_VALUE = 4;
  /**
   * <code>ADVANCED = 5;</code>
   */
  public static final int ADVANCED_VALUE = 5;
  /**
   * <code>PROFESSIONAL = 6;</code>
   */
  public static final int PROFESSIONAL_VALUE = 6;


  @Override
public final int getNumber() {
    // -1 is only a marker, not a wire number, so asking for it throws instead of leaking a value
    // that was never sent.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      SelfEvaluationLevel> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<SelfEvaluationLevel>() {
          @Override
		public final SelfEvaluationLevel findValueByNumber(int number) {
            // Each case must match a constructor argument above; any other number, e.g. 7 or -1,
            // gives null.
            switch (number) {
              case 0: return SelfEvaluationLevel.SELF_EVALUATION_LEVEL_UNSPECIFIED;
              case 1: return SelfEvaluationLevel.ELEMENTARY;
              case 2: return SelfEvaluationLevel.BEGINNER;
              case 3: return SelfEvaluationLevel.BASIC;
              case 4: return SelfEvaluationLevel.INTERMEDIATE;
              case 5: return SelfEvaluationLevel.ADVANCED;
              case 6: return SelfEvaluationLevel.PROFESSIONAL;
              default: return null;
            }
          }
        };

  public static final class SelfEvaluationLevelVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          /**
           * The verifier is stateless, so one instance can be shared across all threads.
           */
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SelfEvaluationLevelVerifier();
          @Override
		public final boolean isInRange(int number) {
            SelfEvaluationLevel level;
            switch (number) {
              case 0: level = SelfEvaluationLevel.SELF_EVALUATION_LEVEL_UNSPECIFIED; break;
              case 1: level = SelfEvaluationLevel.ELEMENTARY; break;
              case 2: level = SelfEvaluationLevel.BEGINNER; break;
              case 3: level = SelfEvaluationLevel.BASIC; break;
              case 4: level = SelfEvaluationLevel.INTERMEDIATE; break;
              case 5: level = SelfEvaluationLevel.ADVANCED; break;
              case 6: level = SelfEvaluationLevel.PROFESSIONAL; break;
              default: level = null; break;
            }
            // True exactly for 0 to 6, the same set findValueByNumber maps to a non-null constant.
            return level != null;
          }
  };

  /**
   * Set once per constant by the constructor; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private SelfEvaluationLevel(int value) {
    this.value = value;
  }
}
