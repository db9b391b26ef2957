package unnamed;

/**
 * Adds no members of its own beyond those of NavDirectionsViewModel.
 */
public interface MarkerInterface2 extends NavDirectionsViewModel {}
