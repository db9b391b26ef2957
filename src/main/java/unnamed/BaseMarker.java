/*
 * Abstract base that adds no members to MeasurementDelegate; subclasses supply the whole
 * implementation.
 */
package unnamed;

public abstract class BaseMarker implements MeasurementDelegate
{
}
