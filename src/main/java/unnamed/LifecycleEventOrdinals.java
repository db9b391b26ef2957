/*
 * Lookup table mapping each Lifecycle.Event ordinal to a case number from 1 to 7, filled once at
 * class load.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventOrdinals {
    // Case number for each lifecycle event, indexed by the event's ordinal.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so any slot not assigned below stays 0.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each store is guarded separately: if a constant is absent at run time, NoSuchFieldError
        // leaves its slot at 0 and the others are still filled. Example: ON_RESUME's slot holds 3.
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
