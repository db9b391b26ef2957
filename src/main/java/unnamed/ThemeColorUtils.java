/*
 * Resolves colors from theme attributes for a Context. resolveDisabledColor prefers the
 * disabled-state color from a stateful color list for the attribute. Failing that, it scales the
 * alpha of the attribute's plain color by a float read from the theme. Single-attribute lookups
 * share the static TEMP_STATE_ARRAY, writing the attribute id into its one slot before each
 * obtainStyledAttributes call, and every TypedArray is recycled in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils {

    /**
     * Holds one reusable TypedValue per thread, created on first use in resolveDisabledColor.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal();
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] FOCUSED_STATE_SET = {16842908};
    public static final int[] PRESSED_STATE_SET = {16842919};
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * One-element array reused by every single-attribute lookup; each call overwrites its
     * contents.
     */
    public static final int[] TEMP_STATE_ARRAY = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResourceIds.appCompatThemeAttrs);
        try {
            // A missing value at index 117 only logs an error; no exception is raised, and the
            // caller carries on.
            if (!obtainStyledAttributes.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int i) {
        ColorStateList resolveColorStateList = resolveColorStateList(context, i);
        // A stateful list gives its disabled-state color, falling back to the list's default
        // color.
        if (resolveColorStateList != null && resolveColorStateList.isStateful()) {
            int[] iArr = DISABLED_STATE_SET;
            return resolveColorStateList.getColorForState(iArr, resolveColorStateList.getDefaultColor());
        }
        ThreadLocal threadLocal = TYPED_VALUE_CACHE;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Reads a theme attribute into the cached TypedValue; getFloat then reads it as a float.
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float f = typedValue.getFloat();
        int resolveColorAttr = resolveColorAttr(context, i);
        // The alpha is scaled and rounded; for example, a factor of 0.5 on alpha 255 gives 128,
        // since 127.5 rounds up. The result is passed with the plain color to
        // XyzFactory.withAlpha.
        return XyzFactory.withAlpha(resolveColorAttr, Math.round(f * Color.alpha(resolveColorAttr)));
    }

    public static int resolveColorAttr(Context context, int i) {
        int[] iArr = TEMP_STATE_ARRAY;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            // An unset attribute yields 0.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int i) {
        int[] iArr = TEMP_STATE_ARRAY;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource id is tried first through Axis.loadColorStateList. If there is no id,
                // or that call returns null, the TypedArray's own getColorStateList is used, which
                // can return null.
                if (resourceId != 0) {
                    ColorStateList loadColorStateList = Axis.loadColorStateList(context, resourceId);
                    if (loadColorStateList != null) {
                        return loadColorStateList;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
