/*
 * Property view that combines reading and marking with access to a setter.
 */
package unnamed;

public interface PropertyAccessor2 extends PropertyReader, PropertyMarker {
    PropertySetter getSetter();
}
