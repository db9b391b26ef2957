/*
 * Key-value settings lookup offering membership checks, whole-map access, plain reads and reads
 * with a computed default.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SettingsStore {
    boolean contains(Object key);

    Map asMap();

    Object read(String key);

    ResolvedValue readOrCompute(String key, Function0 defaultValue);
}
