/*
 * Immutable holder that groups an nq0 engine with its ix5 callbacks and mx5 settings, each
 * assigned once in the constructor.
 */
package unnamed;

public final class EngineBundle {

    public final nq0 engine;
    public final ix5 callbacks;
    public final mx5 settings;

    public EngineBundle(
            nq0 engine,
            ix5 callbacks,
            mx5 settings) {
        this.engine = engine;
        this.callbacks = callbacks;
        this.settings = settings;
    }
}
