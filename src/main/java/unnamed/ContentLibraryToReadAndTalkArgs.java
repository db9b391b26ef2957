/*
 * Describes one navigation action: its fixed action id, plus a fromChat flag and an article item
 * held in a key-value map. The constructor always sets fromChat to false. getArguments copies both
 * entries into a Bundle, and equals, hashCode and toString read the same entries through the
 * getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi;

import java.io.Serializable;
import java.util.HashMap;

public final class ContentLibraryToReadAndTalkArgs implements androidx.navigation.NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ContentLibraryToReadAndTalkArgs(ArticleItemUi readTalkLessonUi) {
        // The constructor stores both keys, so the getters find them. getFromChat unboxes the
        // value and would throw NullPointerException if the fromChat entry were removed from the
        // public map.
        this.argumentMap.put("fromChat", Boolean.FALSE);
        this.argumentMap.put("item", readTalkLessonUi);
    }

    @Override
    public final int getActionId() {
        return R.id.action_contentLibrary_to_readAndTalkFragment;
    }

    public final boolean getFromChat() {
        return ((Boolean) this.argumentMap.get("fromChat")).booleanValue();
    }

    public final ArticleItemUi getItem() {
        return (ArticleItemUi) this.argumentMap.get("item");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ContentLibraryToReadAndTalkArgs.class != obj.getClass()) {
            return false;
        }
        ContentLibraryToReadAndTalkArgs contentLibraryToReadAndTalkArgs = (ContentLibraryToReadAndTalkArgs) obj;
        // Two instances are equal only if both maps agree on which keys exist, the flags match and
        // the items are equal, with two null items counting as equal.
        if (this.argumentMap.containsKey("fromChat") != contentLibraryToReadAndTalkArgs.argumentMap.containsKey("fromChat") || getFromChat() != contentLibraryToReadAndTalkArgs.getFromChat() || this.argumentMap.containsKey("item") != contentLibraryToReadAndTalkArgs.argumentMap.containsKey("item")) {
            return false;
        }
        if (getItem() == null ? contentLibraryToReadAndTalkArgs.getItem() == null : getItem().equals(contentLibraryToReadAndTalkArgs.getItem())) {
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.argumentMap.containsKey("fromChat")) {
            bundle.putBoolean("fromChat", ((Boolean) this.argumentMap.get("fromChat")).booleanValue());
        }
        if (this.argumentMap.containsKey("item")) {
            ArticleItemUi readTalkLessonUi = (ArticleItemUi) this.argumentMap.get("item");
            // A null item takes the Parcelable branch whatever the class implements, so null is
            // stored under "item". A non-null item is written as Parcelable first, then as
            // Serializable, and is rejected if it is neither.
            if (Parcelable.class.isAssignableFrom(ArticleItemUi.class) || readTalkLessonUi == null) {
                bundle.putParcelable("item", (Parcelable) Parcelable.class.cast(readTalkLessonUi));
            } else if (Serializable.class.isAssignableFrom(ArticleItemUi.class)) {
                bundle.putSerializable("item", (Serializable) Serializable.class.cast(readTalkLessonUi));
            } else {
                throw new UnsupportedOperationException(ArticleItemUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With fromChat false and an item hash h, this is ((0 + 31) * 31 + h) * 31 + the action
        // id, that is (961 + h) * 31 + id. A null item contributes 0.
        return combineHash(((getFromChat() ? 1 : 0) + 31) * 31, getItem() != null ? getItem().hashCode() : 0, 31,
                R.id.action_contentLibrary_to_readAndTalkFragment);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionContentLibraryToReadAndTalkFragment(actionId=").append(R.id.action_contentLibrary_to_readAndTalkFragment).append("){fromChat=").append(getFromChat()).append(", item=")
                .append(getItem()).append("}").toString();
    }

    /** The hash of the arguments' parts, then the action's id: (a + b) * c + d. */
    private static int combineHash(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
