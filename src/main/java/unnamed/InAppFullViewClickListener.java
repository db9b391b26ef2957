/*
 * Forwards each click to the static InAppMessageFullView.h, passing the message view and button
 * captured at construction followed by the clicked view.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageFullView;

public final class InAppFullViewClickListener implements View.OnClickListener {
    public final InAppMessageFullView messageView;

    public final View button;

    public InAppFullViewClickListener(InAppMessageFullView messageView, View view) {
        this.messageView = messageView;
        this.button = view;
    }

    @Override
    public final void onClick(View view) {
        InAppMessageFullView.h(this.messageView, this.button, view);
    }
}
