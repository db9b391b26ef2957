/*
 * Abstract KeyframeSequence subclass whose constructor only passes its list to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class ItemListBase extends KeyframeSequence {
    public ItemListBase(List list) {
        super(list);
    }
}
