/*
 * Lazy-list builder block: given the item scope, it registers every element of items with a key, a
 * content type and per-item content. Kind 0 and any other kind take the same steps but pick
 * different helper variants (23, 9 and 0 versus 25, 10 and 1), so kind only selects which key and
 * content helpers are used.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsBlock implements Function1 {
    public final byte kind;
    public final ArrayList $items;
    public final Function1 $itemContent;

    public LazyItemsBlock(ArrayList items, Function1 itemContent, byte kind) {
        this.kind = kind;
        this.$items = items;
        this.$itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope2 scope = (ComposeScope2) obj;
        switch (this.kind) {
            case 0: {
                SwitchedLambda keySelector = new SwitchedLambda((byte) 23);
                // The count is read from the list at the moment the block runs, and the same list
                // instance is handed to the key, type and content helpers, so they index the
                // elements that were counted.
                int size = this.$items.size();
                MultiCallback key = new MultiCallback(keySelector, this.$items, (byte) 9);
                ItemContentTypeLambda contentType = new ItemContentTypeLambda(this.$items, (byte) 0);
                ItemContentLambda content = new ItemContentLambda(this.$items, this.$itemContent, (byte) 0);
                // The item content is wrapped in a composable lambda before it goes to items,
                // along with the count, key and content-type helpers.
                scope.items(size, key, contentType, new androidx.compose.runtime.internal.a(true, 2039820996, content));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, not only 1.
            default: {
                SwitchedLambda keySelector = new SwitchedLambda((byte) 25);
                int size = this.$items.size();
                MultiCallback key = new MultiCallback(keySelector, this.$items, (byte) 10);
                ItemContentTypeLambda contentType = new ItemContentTypeLambda(this.$items, (byte) 1);
                ItemContentLambda content = new ItemContentLambda(this.$items, this.$itemContent, (byte) 1);
                scope.items(size, key, contentType, new androidx.compose.runtime.internal.a(true, 2039820996, content));
                return Unit.INSTANCE;
            }
        }
    }
}
