/*
 * On subscribe, wraps the source and sink in a CacheDirectory task and hands it to the sink's
 * dispatcher.
 */
package unnamed;

public final class SendActionHandler implements ObserverSource {
    public final ActionSource source;

    public SendActionHandler(ActionSource source) {
        this.source = source;
    }

    @Override // unnamed.ObserverSource
    public final void subscribe(ObserverSink observerSink) {
        observerSink.dispatcher.dispatch(new CacheDirectory((byte) 29, this.source, observerSink, false));
    }
}
