/*
 * Mutable pair of an item list, initially empty, and a text that starts out null.
 */
package unnamed;

import java.util.ArrayList;

public final class TextHolder {
    public final ArrayList items = new ArrayList();
    public String text;
}
