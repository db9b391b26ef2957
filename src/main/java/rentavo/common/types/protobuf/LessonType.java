/*
 * Defines the lesson kinds as a protobuf lite enum numbered 0 through 4, with getNumber and
 * forNumber converting between constants and ints through the same switch and _VALUE pattern.
 * Unmatched numbers, including UNRECOGNIZED's -1, come back from forNumber as null, and the
 * private map and the nested verifier both delegate to that lookup.
 */
package rentavo.common.types.protobuf;

import com.google.protobuf.Internal;


public enum LessonType implements Internal.EnumLite {
	LESSON_TYPE_UNSPECIFIED(0),
	CLASSIC(1),
	ROLE_PLAY(2),
	CONTENT_BASED(3),
	PRACTICE_ZONE(4),
	UNRECOGNIZED(-1),
	;

	public static final int LESSON_TYPE_UNSPECIFIED_VALUE = 0;
	public static final int CLASSIC_VALUE = 1;
	public static final int ROLE_PLAY_VALUE = 2;
	public static final int CONTENT_BASED_VALUE = 3;
	public static final int PRACTICE_ZONE_VALUE = 4;


	@Override
	public final int getNumber() {
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * Here numbers follow declaration order, so ordinal() equals getNumber() for the first five
	 * constants; ROLE_PLAY, for example, gives 2 both ways. forNumber(5) or forNumber(-1) still
	 * returns null.
	 */
	public static LessonType forNumber(int value) {
		switch (value) {
			case LESSON_TYPE_UNSPECIFIED_VALUE: return LESSON_TYPE_UNSPECIFIED;
			case CLASSIC_VALUE: return CLASSIC;
			case ROLE_PLAY_VALUE: return ROLE_PLAY;
			case CONTENT_BASED_VALUE: return CONTENT_BASED;
			case PRACTICE_ZONE_VALUE: return PRACTICE_ZONE;
			default: return null;
		}
	}

	private static final Internal.EnumLiteMap<
			LessonType> internalValueMap =
			new Internal.EnumLiteMap<LessonType>() {
				@Override
				public final LessonType findValueByNumber(int number) {
					return LessonType.forNumber(number);
				}
			};

	public static final class LessonTypeVerifier implements
			Internal.EnumVerifier {
		static final Internal.EnumVerifier INSTANCE = new LessonTypeVerifier();
		@Override
        public final boolean isInRange(int number) {
			return LessonType.forNumber(number) != null;
		}
	}


	private LessonType(int value) {
		this.value = value;
	}

	private final int value;
}
