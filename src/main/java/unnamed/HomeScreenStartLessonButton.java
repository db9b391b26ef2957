/*
 * A stateless singleton analytics event whose name is the fixed key returned by getName. All
 * instances compare equal and share one constant hash.
 */
package unnamed;

public final class HomeScreenStartLessonButton implements AnalyticsEvent2 {
	public static final HomeScreenStartLessonButton INSTANCE = new HomeScreenStartLessonButton();

	@Override
	public final String getName() {
		return "home_scrn_start_lesson_btn";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HomeScreenStartLessonButton)) return false;
		// The class keeps no state, so any instance of it equals any other.
		return true;
	}

	@Override
	public final int hashCode() {
		return -1029973393;
	}

	@Override
	public final String toString() {
		return "HomeScreenStartLessonButton";
	}
}
