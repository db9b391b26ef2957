/*
 * Serves several unrelated roles, each reading the untyped target as the type it needs and giving
 * flag its own meaning. The roles are: an insets listener over a BottomSheetBehavior, a frame
 * handler buffering into an ArrayList, a SparseBooleanArray builder, a billing logger over a
 * TransportClient, a comma-separated int writer over a StringBuilder, and JSON writers over a
 * JsonBuffer. Each method casts target itself, so calling a method of another role throws
 * ClassCastException.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rentavo.audio.recording.impl.FrameAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class JsonStringWriter implements WindowInsetsCallback, FrameHandler, ElementWriter {
    public Object target;
    /**
     * The meaning depends on the role: sealed for the builder, next-is-first for write,
     * skip-sending for logResult, store-behavior.m for onApplyInsets, and true-seen for
     * handleFrame.
     */
    public boolean flag;

    public JsonStringWriter(Object target) {
        this.target = target;
        this.flag = true;
    }

    public JsonStringWriter(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    /**
     * Leaves target null and flag false; target must be assigned before any method that casts it.
     */
    public JsonStringWriter() {
    }

    public JsonStringWriter(WriterTarget target, int flag) {
        this.target = target;
        this.flag = flag != 0;
    }

    public JsonStringWriter(byte kind) {
        // Kind 3 holds a one-element list containing null, with flag true. Kind 4 holds an empty
        // ArrayList, and any other kind a SparseBooleanArray for put and build; both of these
        // start with flag false.
        switch (kind) {
            case 3:
                this.flag = true;
                this.target = Collections.singletonList(null);
                break;
            case 4:
                this.target = new ArrayList();
                break;
            default:
                this.target = new SparseBooleanArray();
                break;
        }
    }

    @Override
    public ThrowableCause onApplyInsets(View view, ThrowableCause windowInsets, PaddingInsets padding) {
        WindowInsetsCompatImpl insets = windowInsets.insets;
        // Insets for types 519 and 32 are each read once. The second is used only for behavior.m,
        // and only when flag is set.
        Insets typeInsets = insets.getInsetsForType(519);
        Insets navigationInsets = insets.getInsetsForType(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) target;
        boolean shouldHandleGestureInsets = behavior.o;
        // initialPaddingLeft holds the top inset, initialPaddingEnd the right inset and
        // initialPaddingStart the left inset.
        int initialPaddingLeft = typeInsets.top;
        int initialPaddingEnd = typeInsets.right;
        int initialPaddingStart = typeInsets.left;
        behavior.w = initialPaddingLeft;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, which swaps which saved side padding
        // applies.
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (shouldHandleGestureInsets) {
            int bottomInset = windowInsets.getBottom();
            behavior.v = bottomInset;
            // Bottom padding is the saved padding plus the inset, so repeated calls do not
            // accumulate: saved 8 and inset 24 give 32 every time.
            paddingBottom = padding.bottom + bottomInset;
        }
        if (behavior.p) {
            // In RTL the left edge uses the saved right padding, so a saved right of 16 plus a
            // left inset of 24 gives 40.
            paddingLeft = (isRtl ? padding.right : padding.left) + initialPaddingStart;
        }
        if (behavior.q) {
            paddingRight = (isRtl ? padding.left : padding.right) + initialPaddingEnd;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A margin changes only where its behavior flag is set and the value differs.
        // setLayoutParams runs at most once, and only if something changed.
        boolean marginLayoutParamsChanged = false;
        if (behavior.s && layoutParams.leftMargin != initialPaddingStart) {
            layoutParams.leftMargin = initialPaddingStart;
            marginLayoutParamsChanged = true;
        }
        if (behavior.t && layoutParams.rightMargin != initialPaddingEnd) {
            layoutParams.rightMargin = initialPaddingEnd;
            marginLayoutParamsChanged = true;
        }
        if (behavior.u && layoutParams.topMargin != (initialPaddingLeft = typeInsets.top)) {
            layoutParams.topMargin = initialPaddingLeft;
            marginLayoutParamsChanged = true;
        }
        if (marginLayoutParamsChanged) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (flag) {
            behavior.m = navigationInsets.bottom;
        }
        // behavior.O() runs only when this call stored v or m.
        if (shouldHandleGestureInsets || flag) {
            behavior.O();
        }
        return windowInsets;
    }

    @Override
    public FrameAction handleFrame(boolean z) {
        // flag records that a true argument has been seen since the last reset; the frame is
        // buffered either way.
        if (!flag && z) {
            flag = true;
            ArrayList buffered = (ArrayList) target;
            buffered.size();
        }
        return FrameAction.BUFFER;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public int getLimit() {
        return 12000;
    }

    @Override
    public void reset() {
        ((ArrayList) target).clear();
        flag = false;
    }

    public static JsonStringWriter of(Object obj) {
        return new JsonStringWriter(obj, false);
    }

    public void logResult(zzji event) {
        // A true flag skips sending and only logs a message.
        if (flag) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((TransportClient) target).send(new TransportEvent(event, Priority.DEFAULT, null), new ArgumentChecks((byte) 17));
        } catch (Throwable e) {
            // Any Throwable from send is swallowed after logging, so logResult never propagates
            // it.
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }

    public BooleanSparseArrayHolder build() {
        // build can succeed only once: it checks that flag is false and then sets it, so later put
        // or build calls fail the same check.
        Assertions.check(!flag);
        flag = true;
        return new BooleanSparseArrayHolder((SparseBooleanArray) target);
    }

    @Override
    public boolean isSealed() {
        return flag;
    }

    public void noop() {
    }

    public void put(int i) {
        Assertions.check(!flag);
        ((SparseBooleanArray) target).append(i, true);
    }

    public void release() {
    }

    public static JsonStringWriter ofSerializable(Serializable serializable) {
        return new JsonStringWriter(serializable, true);
    }

    public void reopen() {
        // reopen and unseal both clear flag, seal sets it, and isSealed reports it.
        flag = false;
    }

    public void seal() {
        flag = true;
    }

    public void unseal() {
        flag = false;
    }

    @Override
    public void write(WriteContext writeContext, int i) {
        StringBuilder builder = (StringBuilder) target;
        // A true flag marks the next value as first, so no separator precedes it; with flag true,
        // writing 1, 2 and 3 yields 1, 2, 3.
        if (flag) {
            flag = false;
        } else {
            builder.append(", ");
        }
        builder.append(i);
    }

    /**
     * Byte, short and int are widened to long before String.valueOf, which gives the same decimal
     * text; byte -5 writes -5.
     */
    public void writeByte(byte b) {
        ((JsonBuffer) target).append(String.valueOf((long) b));
    }

    public void writeChar(char c) {
        JsonBuffer buffer = (JsonBuffer) target;
        // chars is read only after ensureCapacity. The character then goes at count, and count
        // advances by one.
        buffer.ensureCapacity(buffer.count, 1);
        char[] chars = (char[]) buffer.chars;
        int i = buffer.count;
        buffer.count = i + 1;
        chars[i] = c;
    }

    public void writeInt(int i) {
        ((JsonBuffer) target).append(String.valueOf((long) i));
    }

    public void writeLong(long j) {
        ((JsonBuffer) target).append(String.valueOf(j));
    }

    public void writeRaw(String str) {
        str.getClass();
        ((JsonBuffer) target).append(str);
    }

    public void writeShort(short s) {
        ((JsonBuffer) target).append(String.valueOf((long) s));
    }

    public void writeString(String value) {
        value.getClass();
        JsonBuffer textBuffer = (JsonBuffer) target;
        int expLen = value.length() + 2;
        // The fast path reserves the length plus two quotes and bulk-copies the value after an
        // opening quote. With count 10 and a 3-char value, the quote lands at 10 and the text at
        // 11 to 13.
        textBuffer.ensureCapacity(textBuffer.count, expLen);
        char[] buffer = (char[]) textBuffer.chars;
        int ptr = textBuffer.count;
        buffer[ptr++] = '"';
        int len = value.length();
        value.getChars(0, len, buffer, ptr);
        int end = ptr + len;
        for (int ptr2 = ptr; ptr2 < end; ptr2++) {
            char ch = buffer[ptr2];
            byte[] ESC_CODES = JsonEscapes.ESCAPE_FLAGS;
            if (ch >= ESC_CODES.length || ESC_CODES[ch] == 0) {
                continue;
            }
            // An escapable character was found: rewrite the rest of the string with escapes
            int sourceLen = value.length();
            // Rewriting restarts at the first escapable source character and overwrites the copied
            // text from ptr2 on; earlier characters stay as copied.
            int sourceIndex = ptr2 - ptr;
            while (sourceIndex < sourceLen) {
                // At least two slots are ensured for each character, and buffer is re-read in each
                // branch after any ensureCapacity.
                textBuffer.ensureCapacity(ptr2, 2);
                char charAt = value.charAt(sourceIndex);
                byte[] ESCAPE_FLAGS2 = JsonEscapes.ESCAPE_FLAGS;
                if (charAt < ESCAPE_FLAGS2.length) {
                    int escMode = ESCAPE_FLAGS2[charAt];
                    if (escMode == 0) {
                        buffer = (char[]) textBuffer.chars;
                        int writeIndex = ptr2;
                        ptr2 += 1;
                        buffer[writeIndex] = (char) charAt;
                    } else if (escMode == 1) {
                        String replacement = JsonEscapes.ESCAPE_STRINGS[charAt];
                        replacement.getClass();
                        textBuffer.ensureCapacity(ptr2, replacement.length());
                        buffer = (char[]) textBuffer.chars;
                        replacement.getChars(0, replacement.length(), buffer, ptr2);
                        ptr2 += replacement.length();
                        textBuffer.count = ptr2;
                    } else {
                        buffer = (char[]) textBuffer.chars;
                        buffer[ptr2] = '\\';
                        buffer[ptr2 + 1] = (char) escMode;
                        ptr2 += 2;
                        textBuffer.count = ptr2;
                    }
                } else {
                    buffer = (char[]) textBuffer.chars;
                    int writeIndex = ptr2;
                    ptr2 += 1;
                    buffer[writeIndex] = (char) charAt;
                }
                sourceIndex++;
            }
            // The closing quote follows the last written character and count moves past it. This
            // also covers characters copied in mode 0 without updating count.
            textBuffer.ensureCapacity(ptr2, 1);
            ((char[]) textBuffer.chars)[ptr2] = '"';
            textBuffer.count = ptr2 + 1;
            return;
        }
        // With no escapes, the closing quote goes right after the copied text; in the example
        // above it lands at 14, leaving count at 15.
        int escIndex = ptr + len;
        buffer[escIndex] = '"';
        textBuffer.count = escIndex + 1;
    }
}
