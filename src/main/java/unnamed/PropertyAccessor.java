/*
 * Property that can be both read and written, exposing its setter function.
 */
package unnamed;

public interface PropertyAccessor extends PropertyGetter, PropertyMarker {
    void set(Object obj, Object obj2);

    ComposeSlotFunction getSetter();
}
