/*
 * Builds a lookup table from LastLoginMethod entry positions to small case numbers for switching
 * on that enum.
 */
package unnamed;

import com.rentavo.domain.entities.LastLoginMethod;

public abstract class LoginMethodSwitch {
    public static final int[] $SwitchMap$com$rentavo$domain$entities$LastLoginMethod;

    static {
        // The table is sized by LastLoginMethod.values(), so entries 1, 0 and 2 map to cases 1, 2
        // and 3 and any further entry stays 0. A NoSuchFieldError during an assignment leaves that
        // slot at 0.
        int[] mapping = new int[LastLoginMethod.values().length];
        try {
            LoginMethodCompanion companion = LastLoginMethod.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoginMethodCompanion companion = LastLoginMethod.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoginMethodCompanion companion = LastLoginMethod.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rentavo$domain$entities$LastLoginMethod = mapping;
    }
}
