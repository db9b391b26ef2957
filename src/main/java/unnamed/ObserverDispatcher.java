/*
 * Delivers a stored object to a sink's observer, and the byte id chooses both the callback and the
 * type the object is cast to.
 */
package unnamed;

public final class ObserverDispatcher implements ObserverSource {
    public final byte $id;
    public final Object eventObject;

    public ObserverDispatcher(Object eventObject, byte id) {
        super();
        this.$id = id;
        this.eventObject = eventObject;
    }

    @Override
    public final void dispatch(ObserverSink sink) {
        switch ($id) {
            case 0: {
                sink.observer.onEvent((ObserverEvent) eventObject);
                break;
            }
            case 1: {
                sink.observer.onUpdate((ObserverUpdate) eventObject);
                break;
            }
            // Any id other than 0 or 1 lands here. An object of the wrong type fails with
            // ClassCastException at the cast.
            default: {
                sink.observer.onFailure((ObserverFailure) eventObject);
            }
        }
    }
}
