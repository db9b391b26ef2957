/*
 * Holds a set of LiteRT accelerators together with GPU and CPU option objects, which stay null
 * until a caller assigns them.
 */
package unnamed;

import com.google.ai.edge.litert.Accelerator;

import java.util.Arrays;
import java.util.Set;

public final class AcceleratorSet {

    public GpuOptions gpuOptions;
    public CpuOptions cpuOptions;
    public final Set accelerators;

    static {
        new AcceleratorSet(Accelerator.CPU);
    }

    /**
     * The varargs array is copied with Arrays.copyOf before SetHelpers.setOf builds the set, so
     * the set is not built on the caller's array.
     */
    public AcceleratorSet(Accelerator... accelerators) {
        Set set = SetHelpers.setOf(Arrays.copyOf(accelerators, accelerators.length));
        this.accelerators = set;
    }
}
