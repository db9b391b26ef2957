/*
 * Declares no members of its own, so implementing it means implementing only Density2.
 */
package unnamed;

public interface ExtendedDensity extends Density2 {}
