/*
 * Two constant tables: a fixed-size list of seventeen lower-case exit reason names and a set of
 * seven integer reason codes; the list's add and remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExitReasons {
    public static final List<String> reasonNames = Arrays.asList(new String[]{"unknown", "exit_self", "signaled", "low_memory", "crash", "crash_native", "anr", "initialization_failure", "permission_change", "excessive_resource_usage", "user_requested", "user_stopped", "dependency_died", "other", "freezer", "package_state_change", "package_updated"});
    public static final Set<Integer> reasonCodes = new HashSet<>(Arrays.asList(new Integer[]{10, 11, 14, 15, 16, 8, 12}));
}
