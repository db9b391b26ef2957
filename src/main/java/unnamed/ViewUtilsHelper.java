/*
 * Applies view layout bounds, transition visibility, the animation matrix and group transform
 * matrices through API-level helpers. The first NoSuchMethodError for an operation clears its
 * static flag, and every later call to that operation does nothing. On SDK 28, transition
 * visibility is written through reflection on the view's flag field instead of the helper.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsHelper extends ComposeNodeUpdater {
	/**
	 * The four flags are static, so a failure recorded on one instance turns the operation off for
	 * all instances.
	 */
	public static boolean canSetAnimationMatrix = true;
	public static boolean canSetLeftTopRightBottom = true;
	public static boolean canSetTransitionVisibility = true;
	public static boolean canSetGroupMatrix = true;

	@Override
	public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		if (canSetLeftTopRightBottom) {
			try {
				ViewApi29Helper.setLeftTopRightBottom(view, left, top, right, bottom);
			} catch (NoSuchMethodError e) {
				// Once cleared, the flag is never set back to true.
				canSetLeftTopRightBottom = false;
			}
		}
	}

	@Override
	public void setTransitionVisibility(View view, int visibility) {
		if (Build.VERSION.SDK_INT == 28) {
			// The reflective lookup runs once. viewFlagsFetched is set even when it fails, so a
			// missing field is not looked up again and leaves viewFlagsField null.
			if (!viewFlagsFetched) {
				try {
					viewFlagsField = View.class.getDeclaredField("mViewFlags");
					viewFlagsField.setAccessible(true);
				} catch (NoSuchFieldException ignored) {
					Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
				}
				viewFlagsFetched = true;
			}
			Field flagsField = viewFlagsField;
			if (flagsField != null) {
				try {
					int viewFlags = flagsField.getInt(view);
					// 0xc masks the visibility bits of the view flags
					int newVis = viewFlags & ~0xc | visibility;
					viewFlagsField.setInt(view, newVis);
				} catch (IllegalAccessException ignored) {
				}
			}
		} else if (canSetTransitionVisibility) {
			try {
				ViewApi29Helper.setTransitionVisibility(view, visibility);
			} catch (NoSuchMethodError e) {
				canSetTransitionVisibility = false;
			}
		}
	}

	@Override
	public void setAnimationMatrix(View view, Matrix matrix) {
		if (canSetAnimationMatrix) {
			try {
				ViewApi22Helper.setAnimationMatrix(view, matrix);
			} catch (NoSuchMethodError e) {
				canSetAnimationMatrix = false;
			}
		}
	}

	@Override
	public void setGroupTransformMatrix(ViewGroup viewGroup, Matrix matrix) {
		if (canSetGroupMatrix) {
			try {
				ViewApi29Helper.setGroupTransformMatrix(viewGroup, matrix);
			} catch (NoSuchMethodError e) {
				canSetGroupMatrix = false;
			}
		}
	}
}
