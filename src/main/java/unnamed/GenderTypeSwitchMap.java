/*
 * Maps each RolePlay$GenderType ordinal to a switch case number. Ordinal 0 maps to 1 and ordinal 1
 * maps to 2. Each entry is set inside its own try, so if a constant is missing from the runtime
 * enum, its slot stays 0.
 */
package unnamed;

import com.rentavo.domain.usecase.lesson.RolePlay$GenderType;

/**
 * Switch table for {@link RolePlay$GenderType}.
 */
public abstract class GenderTypeSwitchMap {
    public static final int[] $SwitchMap$com$rentavo$domain$usecase$lesson$RolePlay$GenderType;

    static {
        // Sized by the enum's constant count; any ordinal not set below reads 0.
        int[] map = new int[RolePlay$GenderType.values().length];
        try {
            EntryList entries = RolePlay$GenderType.entries;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = RolePlay$GenderType.entries;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentavo$domain$usecase$lesson$RolePlay$GenderType = map;
    }
}
