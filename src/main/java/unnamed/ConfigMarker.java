/*
 * A marker interface that declares no members beyond those of ConfigBase.
 */
package unnamed;

public interface ConfigMarker extends ConfigBase {
}
