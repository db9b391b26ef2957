package unnamed;

import java.util.Map;

/**
 * Plain mutable holder for a name and a map of values. Both start as null.
 */
public final class MapPayload {
    public String name;
    public Map values;
}
