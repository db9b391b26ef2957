/*
 * A multi-purpose holder whose kind, fixed by the constructor used, decides what target and
 * callback hold. Kind 4 splits text: split asks the TaggedWrapper target for an iterator of pieces
 * and collects them into a read-only list. Kinds 0 and 3 wrap a bottom or side sheet behaviour and
 * merge position updates into one posted animation callback, sharing pending and lastPosition with
 * it. Kind 2 holds a GestureDetector, and kind 1 an array of SplitSlot.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class StringSplitter {

    /**
     * The constructors set 0 for a bottom sheet, 1 for the slot array, 2 for the gesture detector,
     * 3 for a side sheet and 4 for the splitter. Methods cast target and callback to match.
     */
    public final byte kind;
    public Object target;
    public final Object callback;
    /**
     * In kinds 0 and 3, once this is true postPosition does not post again. In kind 4 it holds the
     * omitEmptyStrings argument.
     */
    public boolean pending;
    /**
     * Holds the most recent position in kinds 0 and 3 and the split limit in kind 4.
     */
    public int lastPosition;

    public StringSplitter(Context context, Function1 callback) {
        this.kind = 2;
        this.callback = callback;
        this.lastPosition = 0;
        // Kind 2 stores the detector as target, and the detector's listener is given this
        // instance.
        this.target = new GestureDetector(context, new androidx.compose.ui.platform.q(this));
    }

    public StringSplitter(
            TaggedWrapper strategy,
            boolean omitEmptyStrings,
            CharMatcher trimmer,
            int limit) {
        this.kind = 4;
        this.target = strategy;
        this.pending = omitEmptyStrings;
        this.callback = trimmer;
        this.lastPosition = limit;
    }

    /**
     * Builds a kind 4 splitter on one character, passing false for omitEmptyStrings, the default
     * matcher, and Integer.MAX_VALUE as the limit.
     */
    public static StringSplitter ofChar(char separator) {
        CharIsMatcher ch = new CharIsMatcher(separator);
        return new StringSplitter(new TaggedWrapper(ch, (byte) 12), false, SplitterDefaults.NO_MATCHER, Integer.MAX_VALUE);
    }

    public List split(CharSequence sequence) {
        // Null input throws NullPointerException. Only kind 4 works here; other kinds fail at the
        // TaggedWrapper cast or the call that follows it.
        Objects.requireNonNull(sequence);

        Iterator<String> iterator = ((TaggedWrapper) target).iterateMatches(this, sequence);
        List<String> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        // The returned list is read-only, so add or set throws UnsupportedOperationException.
        return Collections.unmodifiableList(result);
    }

    public StringSplitter(BottomSheetBehavior behavior) {
        this.kind = 0;
        this.target = behavior;
        this.callback = new DispatchRunnable2(this, (byte) 4);
    }

    public StringSplitter(SideSheetBehavior behavior) {
        this.kind = 3;
        this.target = behavior;
        this.callback = new TaskRunnable2(this, (byte) 22);
    }

    /**
     * Kind 0 takes the bottom sheet path, and every other kind is treated as a side sheet, so this
     * method fits only kinds 0 and 3.
     */
    public void postPosition(int position) {
        byte kind = this.kind;
        Object callback = this.callback;
        switch (kind) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // Without a live view reference the update is dropped and lastPosition keeps its
                // old value.
                if (behavior.W == null || behavior.W.get() == null) {
                    return;
                }

                // The position is stored before pending is checked, so a second call while a
                // callback is posted only overwrites it. For example, 3 then 5 leaves lastPosition
                // at 5 with a single post.
                lastPosition = position;
                if (!pending) {
                    ((View) behavior.W.get()).postOnAnimation((DispatchRunnable2) callback);
                    pending = true;
                }
                return;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                if (behavior.p == null || behavior.p.get() == null) {
                    return;
                }

                lastPosition = position;
                if (!pending) {
                    ((View) behavior.p.get()).postOnAnimation((TaskRunnable2) callback);
                    pending = true;
                }
                return;
            }
        }

    }

    public StringSplitter(int viewCacheMax) {
        this.kind = 1;
        // Kind 1 stores a SplitSlot array of the given size as callback; a negative size throws
        // NegativeArraySizeException.
        this.callback = new SplitSlot[viewCacheMax];
        this.pending = false;
    }
}
