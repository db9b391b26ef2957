/*
 * Fills a table once at class load, sized to the enum's constant count, that maps a position to a
 * switch case number.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragDetectionState$AwaitDown$AwaitTouchSlop;

public abstract class DragDetectionSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$DragDetectionState$AwaitDown$AwaitTouchSlop;

    static {
        int[] map = new int[DragDetectionState$AwaitDown$AwaitTouchSlop.values().length];
        try {
            DragDetectionState$AwaitDown$AwaitTouchSlop slop = DragDetectionState$AwaitDown$AwaitTouchSlop.Yes;
            // Slot 2 gets case 1 for Yes; a NoSuchFieldError on that constant is caught, leaving
            // the slot at 0.
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$gestures$DragDetectionState$AwaitDown$AwaitTouchSlop = map;
    }
}
