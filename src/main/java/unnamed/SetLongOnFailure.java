/*
 * Failure listener that, when the task fails, stores the fixed value in the AtomicLong held in the
 * holder's first slot and ignores the exception itself.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

public final class SetLongOnFailure implements OnFailureListener {
    public final FilterConfig holder;
    public final long value;

    public SetLongOnFailure(FilterConfig holder, long value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void onFailure(Exception e) {
        ((AtomicLong) this.holder.first).set(this.value);
    }
}
