/*
 * Pair receiver that ignores both ints and, on each call, invokes the stored callback with the
 * stored view.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewActionListener implements PairReceiver {
    public final Function1 callback;
    public final View view;

    public ViewActionListener(Function1 callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onPair(int x, int y) {
        callback.invoke(view);
    }
}
