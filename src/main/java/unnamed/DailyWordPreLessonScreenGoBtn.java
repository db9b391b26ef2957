/*
 * Singleton analytics event identified only by a fixed name; all instances compare equal.
 */
package unnamed;

public final class DailyWordPreLessonScreenGoBtn implements AnalyticsEvent2 {

	public static final DailyWordPreLessonScreenGoBtn INSTANCE = new DailyWordPreLessonScreenGoBtn();

	@Override
	public final String getName() {
		return "daily_word_prelsn_scrn_go_btn";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DailyWordPreLessonScreenGoBtn)) {
			return false;
		}
		return true;
	}

	/**
	 * A constant hash keeps every instance consistent with equals, which treats any two of them as
	 * equal.
	 */
	@Override
	public final int hashCode() {
		return 433488318;
	}

	@Override
	public final String toString() {
		return "DailyWordPreLessonScreenGoBtn";
	}
}
