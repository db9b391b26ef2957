/*
 * Builds a lookup table, sized to the Handle constants, that turns an ordinal into a switch case
 * number.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public abstract class HandleSwitchMap {
    // Case numbers for switches over Handle, indexed by ordinal.
    public static final int[] $SwitchMap$androidx$compose$foundation$text$Handle;

    static {
        // Slots 0, 1 and 2 get 1, 2 and 3. Each write sits in its own NoSuchFieldError guard, and
        // any slot left unwritten stays 0.
        int[] table = new int[Handle.values().length];
        try {
            Handle handle = Handle.Cursor;
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Handle handle = Handle.Cursor;
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Handle handle = Handle.Cursor;
            table[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$text$Handle = table;
    }
}
