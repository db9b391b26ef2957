package unnamed;

/**
 * Declares no members of its own and only adds NavDirections2 to a type.
 */
public interface LayoutMarker extends NavDirections2 {
}
