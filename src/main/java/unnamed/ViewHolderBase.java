/*
 * Adapter base that calls launchContext.impl.refresh right after construction, ignores attach, and
 * passes events on to the superclass.
 */
package unnamed;

public class ViewHolderBase extends TextRangeAdapter {
    public ViewHolderBase(ThrowableCause launchContext) {
        super(launchContext);
        launchContext.impl.refresh();
    }

    @Override // unnamed.TextRangeAdapter
    public void onAttach(ThrowableCause launchContext) {
    }

    @Override // unnamed.TextRangeAdapter
    public void notifyEvent(int i, EventPayload payload) {
        super.notifyEvent(i, payload);
    }

    /**
     * Calls the no-argument superclass constructor and performs no refresh.
     */
    public ViewHolderBase() {
    }
}
