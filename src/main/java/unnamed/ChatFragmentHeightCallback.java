/*
 * Measures a laid-out node against its root and sends the result to the fragment's chat view model
 * as an intent. The density converts pixels to dp, and kind picks which of the two reports is
 * sent.
 */
package unnamed;

import com.rentavo.presentation.features.chat.ChatFragment;
import com.rentavo.presentation.features.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatFragmentHeightCallback implements Function1 {
    // 0 reports the chat height, any other value the bottom offset.
    public final byte kind;
    public final ChatFragment fragment;
    public final Density2 density;

    public ChatFragmentHeightCallback(ChatFragment fragment, Density2 density, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The fragment's view model is cast to ChatViewModel, so a view model of any other
                // type throws ClassCastException.
                BaseViewModel baseViewModel = this.fragment.viewModel;
                // The box is in root coordinates, so its height is bottom minus top; for example,
                // top 100 and bottom 400 px gives 300 px before conversion to dp.
                Rect bounds = CoordinatesHelpers.getRootOwner(layoutCoordinates).localBoundingBoxOf(layoutCoordinates, true);
                ((ChatViewModel) baseViewModel).onIntent(new ChatHeightChanged(this.density.toDp(bounds.bottom - bounds.top)));
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // Only the box's bottom edge in root coordinates is reported, which is its
                // distance from the root's top rather than its own height.
                BaseViewModel baseViewModel = this.fragment.viewModel;
                ((ChatViewModel) baseViewModel).onIntent(new BottomOffsetChanged(this.density.toDp(CoordinatesHelpers.getRootOwner(layoutCoordinates).localBoundingBoxOf(layoutCoordinates, true).bottom)));
                return Unit.INSTANCE;
            }
        }
    }
}
