/*
 * Marker interface adding no members beyond those of BaseInterface.
 */
package unnamed;

public interface ModuleContract extends BaseInterface {}
