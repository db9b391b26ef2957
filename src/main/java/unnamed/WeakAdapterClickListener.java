/*
 * Item click listener that first calls any wrapped listener, then logs a view event for
 * eventBinding while the root and adapter views are still alive.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class WeakAdapterClickListener implements AdapterView.OnItemClickListener {
    public EventBindingData eventBinding;
    /**
     * The views are held weakly so this listener does not keep them from being garbage collected;
     * both references must be set before the first click.
     */
    public WeakReference adapterViewRef;
    public WeakReference rootViewRef;
    public AdapterView.OnItemClickListener originalListener;
    public boolean loggingSupported;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AdapterView.OnItemClickListener listener = this.originalListener;
        if(listener != null) {
            listener.onItemClick(adapterView, view, position, id);
        }
        View rootView = (View)this.rootViewRef.get();
        AdapterView hostView = (AdapterView)this.adapterViewRef.get();
        if(rootView != null && hostView != null) {
            AppRuntimeHelper.logViewEvent(this.eventBinding, rootView, hostView);
        }
    }
}
