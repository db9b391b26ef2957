/*
 * Wraps each handler in a new MaxMeasurePair paired with the processor set at call time.
 */
package unnamed;

public final class DecoratingTransformer extends BaseTransformer {
    public HandlerProcessor processor;

    @Override
    public final InsetsValues2 wrapHandler(InsetsValues2 insetsValues2) {
        return new MaxMeasurePair(insetsValues2, this.processor);
    }
}
