/*
 * Lookup table with one int per LessonVariant constant, all 0 except index 2, which holds 1. The
 * slot is written directly rather than through a constant's ordinal.
 */
package unnamed;

import com.rentavo.domain.LessonVariant;

public abstract class LessonVariantSwitchMap {
    public static final int[] $SwitchMap$com$rentavo$domain$LessonVariant;

    static {
        int[] map = new int[LessonVariant.values().length];
        try {
            LessonVariantCompanion companion = LessonVariant.Companion;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentavo$domain$LessonVariant = map;
    }
}
