package unnamed;

/**
 * Adds no members of its own beyond those of NavDirections2.
 */
public interface MarkerInterface2 extends NavDirections2 {}
