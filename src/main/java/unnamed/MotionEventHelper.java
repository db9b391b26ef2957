/*
 * Checks that a pointer's raw X and Y coordinates are both finite.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventHelper {
	public static final MotionEventHelper INSTANCE = new MotionEventHelper();

	public final boolean isFiniteCoordinate(MotionEvent motionEvent, int pointerId) {
		// Masking off the sign bit leaves the magnitude's bits. Only finite values sort below
		// infinity's pattern, so both infinities and NaN fail.
		return (Float.floatToRawIntBits(AndroidApiHelper.rawXAt(motionEvent, pointerId)) & Integer.MAX_VALUE) < Float.floatToIntBits(Float.POSITIVE_INFINITY)
			&& (Float.floatToRawIntBits(AndroidApiHelper.rawYForIndex(motionEvent, pointerId)) & Integer.MAX_VALUE) < Float.floatToIntBits(Float.POSITIVE_INFINITY);
	}
}
