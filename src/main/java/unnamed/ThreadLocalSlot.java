/*
 * Gives each thread its own lazily created object, with the kind fixed by the type byte. The kinds
 * are a UI dispatcher context, a date formatter, path helpers, a scratch array, or a default flag
 * or counter.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalSlot extends ThreadLocal {
    public final byte type;

    public ThreadLocalSlot(byte type) {
        this.type = type;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        CoroutineContext context;
        switch (this.type) {
            case 0:
                Object dispatcherState = androidx.compose.ui.platform.j.l;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Handler.createAsync needs this thread's Looper. Without one, Errors.fail is
                // called and null becomes the value.
                if (looper != null) {
                    Handler handler = Handler.createAsync(looper);
                    androidx.compose.ui.platform.j dispatcher = new androidx.compose.ui.platform.j(choreographer, handler);
                    context = dispatcher.plus(dispatcher.k);
                } else {
                    Errors.fail("no Looper on this thread");
                    context = null;
                }
                return context;
            case 1:
                // SimpleDateFormat keeps mutable state, so one instance per thread avoids sharing
                // it. Locale.US keeps the digits ASCII on any device locale.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            case 2:
                return new PathMeasure();
            case 3:
                return new Path();
            case 4:
                return new Path();
            case 5:
                // Each thread gets its own four-float scratch array.
                return new float[4];
            case 6:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
