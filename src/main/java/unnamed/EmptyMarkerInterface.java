/*
 * Adds no members to BaseDestination, so implementers carry only what BaseDestination declares.
 */
package unnamed;

public interface EmptyMarkerInterface extends BaseDestination {
}
