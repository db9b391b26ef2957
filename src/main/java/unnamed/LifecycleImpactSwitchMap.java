/*
 * Holds a static int table with one entry per LifecycleImpact constant. Index 0 holds 1 and every
 * other index stays 0. A NoSuchFieldError raised while the table is filled is caught, and the
 * table is published anyway.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController$Operation$LifecycleImpact;

public abstract class LifecycleImpactSwitchMap {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact;

    static {
        int[] switchMap = new int[SpecialEffectsController$Operation$LifecycleImpact.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = switchMap;
    }
}
