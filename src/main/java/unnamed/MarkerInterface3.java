/*
 * Adds no members and only makes implementers a BaseInterface subtype.
 */
package unnamed;

public interface MarkerInterface3 extends BaseInterface {
}
