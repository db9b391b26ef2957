/*
 * Feeds each chunk event into the wrapped EventSink, which config returns; copy wraps a fresh
 * EventSink instead of sharing this one.
 */
package unnamed;

public final class EventSinkWrapper implements Buildable, ChunkListener {
    public final EventSink delegate;

    public EventSinkWrapper(EventSink sink) {
        this.delegate = sink;
    }

    @Override
    public final EventSink config() {
        return this.delegate;
    }

    @Override
    public final Buildable copy() {
        return new EventSinkWrapper(new EventSink((byte) 0));
    }

    @Override
    public final void onChunk(ChunkRequest event) {
        this.delegate.add(event);
    }
}
