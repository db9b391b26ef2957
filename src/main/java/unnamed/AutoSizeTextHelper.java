/*
 * Holds auto-size text settings for one TextView and its Context, along with a helper that
 * normalizes preset size lists and a check for whether auto-sizing may apply to the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeTextHelper {
    /**
     * Settings start unset: the size bounds and step are -1, there are no presets and auto-sizing
     * is off.
     */
    public int autoSizeType = 0;
    public float minTextSize = -1.0f;
    public float maxTextSize = -1.0f;
    public float stepSize = -1.0f;
    public int[] presetSizes = new int[0];
    public boolean isAutoSizeEnabled = false;
    public final TextView textView;
    public final Context context;

    static {
        new RectF();
        new ConcurrentHashMap();
    }

    public AutoSizeTextHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            new AutoSizeImplApi29();
        } else {
            new AutoSizeImplBase();
        }
    }

    /**
     * Sorts the input in place, then keeps each positive value once. The list grows in ascending
     * order, which is what makes binarySearch valid for the duplicate check. For example, {3, 0,
     * 3, 1} sorts to {0, 1, 3, 3} and yields {1, 3}. When nothing is dropped, or the input is
     * empty, the same array object is returned.
     */
    public static int[] cleanPresetSizes(int[] iArr) {
        int length = iArr.length;
        if (length != 0) {
            Arrays.sort(iArr);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                if (i2 > 0 && Collections.binarySearch(arrayList, Integer.valueOf(i2)) < 0) {
                    arrayList.add(Integer.valueOf(i2));
                }
            }
            if (length != arrayList.size()) {
                iArr = new int[arrayList.size()];
                for (int i3 = 0; i3 < iArr.length; i3++) {
                    iArr[i3] = ((Integer) arrayList.get(i3)).intValue();
                }
            }
        }
        return iArr;
    }

    /**
     * Returns false for an ExcludedTextView and true for any other view.
     */
    public final boolean isAutoSizeAllowed() {
        return !(this.textView instanceof ExcludedTextView);
    }
}
