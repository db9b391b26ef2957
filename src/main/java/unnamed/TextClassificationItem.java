/*
 * Pairs a TextClassification with an index, both held in final fields, and passes the key up to
 * ValueHolder5.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationItem extends ValueHolder5 {
    public final int index;
    public final TextClassification textClassification;

    public TextClassificationItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        // Gives, for example, TextContextMenuRemoteActionItem(key=k, textClassification=c,
        // index=2).
        return MiscUtils.appendIntChar(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(key).append(", textClassification=").append(this.textClassification).append(", index="), this.index, ')');
    }
}
