/*
 * A Supplier whose kind byte chooses what get builds: kind 0 gives the JobIds.VALUE constant as an
 * int, kind 1 gives a holder around a new single-thread executor, and any other kind gives a
 * SchedulerConfigImpl that maps priorities to TimeWindowConfig objects. Each call builds a new
 * object.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class SchedulerConfigFactory implements Supplier {
    public final byte kind;

    public SchedulerConfigFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (int) JobIds.VALUE;
            case 1:
                // A new executor is created on each get, so every call with kind 1 yields its own
                // thread.
                return new ExecutorHolder(Executors.newSingleThreadExecutor(), (byte) 1);
            default:
                // DEFAULT gets 30000 and 86400000 with no flags, HIGHEST gets 1000 and 86400000
                // with no flags, and VERY_LOW gets 86400000 twice with only the DEVICE_IDLE flag.
                ClockSource clockSource = new ClockSource((byte) 29);
                HashMap map = new HashMap();
                Set set = Collections.EMPTY_SET;
                if (set == null) {
                    DispatchingAdapter.throwNullPointer("Null flags");
                    return null;
                }
                TimeWindowConfig timeWindowConfig = new TimeWindowConfig(30000L, 86400000L, set);
                Priority priority = Priority.DEFAULT;
                map.put(priority, timeWindowConfig);
                if (set == null) {
                    DispatchingAdapter.throwNullPointer("Null flags");
                    return null;
                }
                TimeWindowConfig timeWindowConfig2 = new TimeWindowConfig(1000L, 86400000L, set);
                Priority priority2 = Priority.HIGHEST;
                map.put(priority2, timeWindowConfig2);
                if (set == null) {
                    DispatchingAdapter.throwNullPointer("Null flags");
                    return null;
                }
                Set setUnmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig$Flag.DEVICE_IDLE)));
                if (setUnmodifiableSet == null) {
                    DispatchingAdapter.throwNullPointer("Null flags");
                    return null;
                }
                TimeWindowConfig timeWindowConfig3 = new TimeWindowConfig(86400000L, 86400000L, setUnmodifiableSet);
                Priority priority3 = Priority.VERY_LOW;
                map.put(priority3, timeWindowConfig3);
                // The map needs a key for every Priority constant; if any constant has no entry
                // above, get calls fail instead of returning a config.
                if (map.keySet().size() < Priority.values().length) {
                    CoroutineErrors.fail("Not all priorities have been configured");
                    return null;
                }
                new HashMap();
                return new SchedulerConfigImpl(clockSource, map);
        }
    }
}
