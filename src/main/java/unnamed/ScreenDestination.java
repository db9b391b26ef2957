/*
 * Adds no members to BaseDestination; it only introduces a distinct type.
 */
package unnamed;

public interface ScreenDestination extends BaseDestination {
}
