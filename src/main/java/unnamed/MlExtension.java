/*
 * Marker interface that adds nothing to Deferred's contract.
 */
package unnamed;

public interface MlExtension extends Deferred {
}
