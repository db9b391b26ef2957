/*
 * An abstract callback; subclasses implement its one method, which receives a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAttachCallback {
    public abstract void onAttached(RecyclerView recyclerView);
}
